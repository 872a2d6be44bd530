/*
 * Lays out the UU-matter generator screen at fixed positions regardless of tier: amplifier,
 * upgrade, input and output slots, one per row, plus the player inventory at UU_MATTER_GEN_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.matter;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileUUMatterGen;

public class ContainerUUMatterGen extends ContainerBase<TileUUMatterGen> {
    public ContainerUUMatterGen(EntityPlayer player, TileUUMatterGen tile) {
        super(player, tile);
        this.tile = tile;
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Slot indices follow this order, amplifier first, so reordering these calls renumbers the
        // slots.
        placeSlots(Cords.UU_MATTER_GEN_AMPLIFIER, tile.amplifierSlot, 1);
        placeSlots(Cords.UU_MATTER_GEN_UPGRADE, tile.upgradeSlots, 1);
        placeSlots(Cords.UU_MATTER_GEN_INPUT,  tile.inputSlots, 1);
        placeSlots(Cords.UU_MATTER_GEN_OUTPUT, tile.outputSlots, 1);

    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.UU_MATTER_GEN_INV;
    }
}
