/*
 * Recipe with several inputs: getInputStack defaults to null, and getInputStacks carries the
 * inputs.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import net.minecraft.item.ItemStack;

public interface IRecipeManyInput extends IRecipe {

    @Deprecated
    @Override
    default ItemStack getInputStack() {
        return null;
    }

    ItemStack[] getInputStacks();

}
