/*
 * Lays out a matter generator screen: upgrade slots in one column, then input and output blocks
 * three per row whose positions depend on the tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.matter;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileMatterGen;

public class ContainerMatterGen extends ContainerBase<TileMatterGen> {
    public ContainerMatterGen(EntityPlayer player, TileMatterGen tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.MATTER_GEN_UPGRADE, tile.upgradeSlots, 1);
        // tier indexes MATTER_GEN_INPUT and MATTER_GEN_OUTPUT directly, so it must be a valid
        // index for both.
        placeSlots(Cords.MATTER_GEN_INPUT[tier], tile.inputSlots, 3, true);
        placeSlots(Cords.MATTER_GEN_OUTPUT[tier], tile.outputSlots, 3, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MATTER_GEN_INV;
    }
}
