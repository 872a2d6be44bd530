/*
 * Lays out the etcher screen. It places upgrade slots, then input and output groups whose height
 * depends on tier, and puts the player inventory at the common machine spot. Through
 * IContainerLockedState it exposes the tile's locked-slot helper.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.lazyae2;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEtcher;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class ContainerEtcher extends ContainerBase<TileEtcher> implements IContainerLockedState<TileEtcher> {
    /**
     * Input origin per tier. The y value drops by 9 per tier, from 46 at tier 0 to 19 at tier 3.
     * Any other tier is out of bounds.
     */
    private static final Cords.Cord[] INPUT = new Cords.Cord[] {
        new Cords.Cord(11, 46),
        new Cords.Cord(11, 37),
        new Cords.Cord(11, 28),
        new Cords.Cord(11, 19)
    };
    /**
     * Output origin for the same tier, 104 pixels to the right of the input.
     */
    private static final Cords.Cord[] OUTPUT = new Cords.Cord[] {
        new Cords.Cord(115, 46),
        new Cords.Cord(115, 37),
        new Cords.Cord(115, 28),
        new Cords.Cord(115, 19)
    };
    public ContainerEtcher(EntityPlayer player, TileEtcher base) {
        super(player, base);
    }

    /**
     * Places the groups in order: upgrades, then inputs, then outputs, each 3 wide.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(INPUT[tier], tile.getInputSlots(), 3, true);
        placeSlots(OUTPUT[tier], tile.getOutputSlots(), 3, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MACHINE_INV;
    }

    /**
     * Delegates to the tile, so the helper used here is the tile's own.
     */
    @Override
    public LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
