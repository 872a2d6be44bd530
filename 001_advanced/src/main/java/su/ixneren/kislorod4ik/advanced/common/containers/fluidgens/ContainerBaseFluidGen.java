/*
 * Places a fluid generator's slots from the tile's upgradeSlots, inputSlots and outputSlots fields
 * at the FLUID_GEN_ positions in Cords. The player inventory goes at Cords.FLUID_GEN_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.fluidgens;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens.TileBaseFluidGen;

public class ContainerBaseFluidGen extends ContainerBase<TileBaseFluidGen> {
    public ContainerBaseFluidGen(EntityPlayer player, TileBaseFluidGen tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Reads the slot fields directly rather than through getters; the third argument is 1 here
        // and 3 for input and output.
        placeSlots(Cords.FLUID_GEN_UPGRADE, tile.upgradeSlots, 1);
        placeSlots(Cords.FLUID_GEN_INPUT, tile.inputSlots, 3);
        placeSlots(Cords.FLUID_GEN_OUTPUT, tile.outputSlots, 3);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.FLUID_GEN_INV;
    }
}
