/*
 * Holds the input array, the output and the order flag for many-input recipes, with getters
 * generated by Lombok. Its hash is RecipeUtils.itemStacksHashCode over the inputs with saveOrder,
 * which is the key the registry stores it under.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipeMany2One;

@Getter
public abstract class RecipeMany2One extends Recipe implements IRecipeMany2One {

    protected final ItemStack[] input;
    protected final ItemStack output;

    protected final boolean saveOrder;

    protected RecipeMany2One(ItemStack[] input, ItemStack output, boolean saveOrder) {
        this.input = input;
        this.output = output;
        this.saveOrder = saveOrder;
    }

    @Override
    protected int generateHashCode() {
        return RecipeUtils.itemStacksHashCode(input, saveOrder);
    }

}
