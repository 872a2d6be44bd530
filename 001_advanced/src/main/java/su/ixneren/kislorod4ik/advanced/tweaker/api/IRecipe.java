/*
 * Contract for a recipe with one input stack and one output stack.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import net.minecraft.item.ItemStack;

public interface IRecipe {

    ItemStack getInputStack();
    ItemStack getOutputStack();

}
