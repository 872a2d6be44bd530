/*
 * Single-input recipe whose input Lombok's @NonNull forbids from being null. Its hash is
 * RecipeUtils.itemStackHashCode of that input.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base;

import lombok.Getter;
import lombok.NonNull;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipeOne2One;

@Getter
public class RecipeOne2One extends Recipe implements IRecipeOne2One {

    protected final ItemStack input;
    protected final ItemStack output;

    public RecipeOne2One(@NonNull ItemStack input, ItemStack output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public boolean testWithInput(ItemStack input, boolean checkAmount) {
        // A null candidate fails. Otherwise func_77969_a must accept it, and with checkAmount its
        // field_77994_a must reach the recipe's, so 5 against a required 4 passes and 3 fails.
        return input != null && this.input.func_77969_a(input) && (!checkAmount || input.field_77994_a >= this.input.field_77994_a);
    }

    @Override
    protected int generateHashCode() {
        return RecipeUtils.itemStackHashCode(input);
    }

}
