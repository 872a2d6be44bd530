/*
 * Common contract of the chip fabric recipes: inputs, lens, output, time and energy, plus a
 * default check of a stack against the recipe's lens.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

public interface IChipFabricRecipe extends IRecipeManyInput {
    ItemStack[] getInputStacks();
    ItemStack getLensStack();
    ItemStack getOutputStack();
    int getOperationTime();
    double getEnergyPerTick();

    /**
     * Delegates to StackUtils.isCraftingEquivalent, passing the recipe's lens stack first and the
     * candidate second.
     */
    default boolean isCurrentLens(ItemStack inputStack) {
        return StackUtils.isCraftingEquivalent(getLensStack(), inputStack);
    }
}
