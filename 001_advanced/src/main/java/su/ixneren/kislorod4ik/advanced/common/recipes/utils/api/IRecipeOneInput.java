/*
 * Recipe whose input is one ItemStack. The untyped check forwards only ItemStack arguments to the
 * typed overload and returns false for anything else, including null.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

import net.minecraft.item.ItemStack;

public interface IRecipeOneInput extends IRecipe {

    ItemStack getInput();

    boolean testWithInput(ItemStack input, boolean checkAmount);

    @Override
    default boolean testWithInput(Object input, boolean checkAmount) {
        return input instanceof ItemStack && testWithInput((ItemStack) input, checkAmount);
    }
}
