/*
 * Input slot for the fluid fabricator whose accepts defers entirely to the fluid fabricator
 * recipes.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidFabricator;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator.FluidFabricatorRecipes;

public class InvSlotProcessableFluidFabricator extends InvSlotProcessableMetaMachine {
    /**
     * Static and assigned only when still null, so the first constructor's value is shared by all
     * instances.
     */
    public static FluidFabricatorRecipes recipes;

    public InvSlotProcessableFluidFabricator(TileFluidFabricator tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);

        if (recipes == null) {
            recipes = RecipesManager.getInstance().fluidFabricatorRecipes;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Null and empty stacks are passed straight to isAccept without a check here.
        return recipes.isAccept(stack);
    }
}
