/*
 * Lays out the extreme multi-assembler GUI from fixed positions. Upgrade slots are processed
 * first, then the tile's core slots are placed as a grid that starts at (7, 14) with 12 slots per
 * row. The player inventory goes at (34, 169).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi.TileAE2AvaritiaExtremeMultiAssembler;

public class ContainerAE2ExtremeMultiAssembler extends ContainerBase<TileAE2AvaritiaExtremeMultiAssembler> {

    private static final Cords.Cord PLAYER_INV = new Cords.Cord(
        34, 169
    );
    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(
        7, 14
    );

    public ContainerAE2ExtremeMultiAssembler(EntityPlayer player, TileAE2AvaritiaExtremeMultiAssembler base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        this.processUpgradeSlots();

        placeSlots(INPUT_SLOTS, tile.coreSlots, 12, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
