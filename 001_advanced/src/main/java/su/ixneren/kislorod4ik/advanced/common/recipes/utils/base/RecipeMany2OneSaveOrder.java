/*
 * Many-input recipe that matches position by position. The candidate array must have the recipe's
 * length, and each slot must be non-null and pass StackUtils.isItemStackEqualIgnoreNBT against the
 * recipe's stack. With checkAmount, each slot's field_77994_a must also be at least the recipe's.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.ZenCreator;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class RecipeMany2OneSaveOrder extends RecipeMany2One {

    @ZenCreator
    public RecipeMany2OneSaveOrder(ItemStack[] input, ItemStack output) {
        super(input, output, true);
    }

    @Override
    public boolean testWithInput(ItemStack[] input, boolean checkAmount) {
        if(input.length != this.input.length) return false;

        for (int i = 0; i < input.length; i++) {
            // For a recipe [A with 2, B with 1], the input [A with 3, B with 1] passes, while [B,
            // A] fails at index 0.
            if(input[i] == null ||
                    !StackUtils.isItemStackEqualIgnoreNBT(input[i], this.input[i]) ||
                    (checkAmount && input[i].field_77994_a < this.input[i].field_77994_a))
                return false;
        }
        return true;
    }
}
