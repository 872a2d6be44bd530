/*
 * Lays out the blood generator's container by placing the tile's upgrade, input and output slots
 * at the FLUID_GEN Cords and its orb slots at BLOOD_GEN_ORB_SLOT. The player inventory goes at
 * FLUID_GEN_INV, so only the orb slots use a Cord of their own.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.blood;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.blood.TileBloodGen;

public class ContainerBloodGen extends ContainerBase<TileBloodGen> {

    public ContainerBloodGen(EntityPlayer player, TileBloodGen tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.FLUID_GEN_UPGRADE, tile.upgradeSlots, 1);
        placeSlots(Cords.FLUID_GEN_INPUT, tile.inputSlots, 3);
        placeSlots(Cords.FLUID_GEN_OUTPUT, tile.outputSlots, 3);
        placeSlots(Cords.BLOOD_GEN_ORB_SLOT, tile.getOrbSlots(), 1);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.FLUID_GEN_INV;
    }
}
