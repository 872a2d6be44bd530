// Stand-in for Botania's recipe input matching: whether a stack fits a recipe input (a stack, or an ore name).
package vazkii.botania.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

final class RecipeMatch {
    static boolean fits(Object input, ItemStack stack) {
        if (stack == null || input == null) return false;
        if (input instanceof String ore) {
            for (ItemStack o : OreDictionary.getOres(ore))
                if (fits(o, stack)) return true;
            return false;
        }
        ItemStack in = (ItemStack) input;
        return in.func_77973_b() == stack.func_77973_b()
            && (in.func_77960_j() == OreDictionary.WILDCARD_VALUE || in.func_77960_j() == stack.func_77960_j());
    }
}
