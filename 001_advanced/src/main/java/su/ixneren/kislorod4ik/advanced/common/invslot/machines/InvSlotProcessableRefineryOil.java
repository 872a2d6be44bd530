/*
 * Refinery oil input slot whose accepts returns false for every stack. The constructor still
 * caches the refinery recipes statically and keeps a reference to the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileRefineryOil;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil.RefineryOilRecipes;

public class InvSlotProcessableRefineryOil extends InvSlotProcessableMetaMachine {
    /**
     * Shared across instances and set only by the first constructor.
     */
    public static RefineryOilRecipes recipes;
    private final TileRefineryOil tile;

    public InvSlotProcessableRefineryOil(TileRefineryOil tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);
        this.tile = tile;

        if (recipes == null) {
            recipes = RecipesManager.getInstance().refineryOilRecipes;
        }
    }



    @Override
    public boolean accepts(ItemStack stack) {
        // Unconditional false: no stack passes this slot's acceptance check.
        return false;
    }
}
