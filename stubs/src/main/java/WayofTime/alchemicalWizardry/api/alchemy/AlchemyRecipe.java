// Stand-in for Blood Magic's AlchemyRecipe: up to five ingredients, the orb level needed and the result.
package WayofTime.alchemicalWizardry.api.alchemy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class AlchemyRecipe {
    private final ItemStack output;
    private final ItemStack[] recipe;
    private final int bloodOrbLevel;
    private final int amountNeeded;

    public AlchemyRecipe(ItemStack output, int amountNeeded, ItemStack[] recipe, int bloodOrbLevel) {
        this.output = output;
        this.amountNeeded = amountNeeded;
        this.recipe = recipe;
        this.bloodOrbLevel = bloodOrbLevel;
    }

    /** Shapeless: the non-empty stacks must be exactly the ingredients, in any order. */
    public boolean doesRecipeMatch(ItemStack[] items, int orbLevel) {
        if (orbLevel < bloodOrbLevel) return false;
        List<ItemStack> left = new ArrayList<>(Arrays.asList(recipe));
        for (ItemStack stack : items) {
            if (stack == null) continue;
            int found = -1;
            for (int j = 0; j < left.size() && found < 0; j++) {
                ItemStack in = left.get(j);
                if (in != null && in.func_77973_b() == stack.func_77973_b()
                    && (in.func_77960_j() == Short.MAX_VALUE || in.func_77960_j() == stack.func_77960_j()))
                    found = j;
            }
            if (found < 0) return false;
            left.remove(found);
        }
        return left.isEmpty();
    }

    public ItemStack[] getRecipe() {
        return recipe;
    }

    public ItemStack getResult() {
        return output;
    }

    public int getAmountNeeded() {
        return amountNeeded;
    }
}
