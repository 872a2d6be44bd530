// Stand-in for the maker's DraconicPlus OreDictHelper: matches a recipe ingredient (stack or ore name) against a stack.
package su.ixneren.draconicplus.common.helpers;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class OreDictHelper {
    public static boolean areStacksEqual(Object ingredient, ItemStack stack) {
        if (stack == null || ingredient == null) return false;
        if (ingredient instanceof ItemStack) {
            ItemStack s = (ItemStack) ingredient;
            return s.func_77973_b() == stack.func_77973_b()
                && (s.func_77960_j() == OreDictionary.WILDCARD_VALUE || s.func_77960_j() == stack.func_77960_j());
        }
        if (ingredient instanceof String) {
            for (ItemStack ore : OreDictionary.getOres((String) ingredient)) if (areStacksEqual(ore, stack)) return true;
        }
        return false;
    }
}
