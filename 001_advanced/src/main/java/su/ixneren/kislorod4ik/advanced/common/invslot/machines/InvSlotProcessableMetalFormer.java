/*
 * Metal former input slot that reads its recipes from the tile on each getRecipes call, so the
 * inherited accepts follows whatever tile.recipes currently holds.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMetalFormer;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;

public class InvSlotProcessableMetalFormer extends InvSlotProcessableMetaMachine {

    private final TileMetalFormer tile;

    public InvSlotProcessableMetalFormer(TileMetalFormer base, String name, int scaleInputs) {
        super(base, name, scaleInputs, null);
        this.tile = base;
    }

    @Override
    public BaseRecipes getRecipes() {
        return this.tile.recipes;
    }
}
