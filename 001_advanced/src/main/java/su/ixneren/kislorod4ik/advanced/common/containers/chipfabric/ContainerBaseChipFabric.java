/*
 * Abstract container for chip fabric machines. It adds upgrade slots, then input, lens and output
 * slot groups at fixed positions. The player inventory goes where getPlayerInventoryCord says,
 * whatever the tier. Subclasses change the layout by overriding addAdditionalSlots or that hook,
 * and the locked-slot state comes from the tile's helper.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chipfabric;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public abstract class ContainerBaseChipFabric extends ContainerBase<TileBaseChipFabric<?>> implements IContainerLockedState<TileBaseChipFabric<?>> {
    public ContainerBaseChipFabric(EntityPlayer player, TileBaseChipFabric base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(Cords.Cord.of(18, 21), tile.getInputSlots(), 2, false);
        placeSlots(Cords.Cord.of(92, 47), tile.getLensSlots(), 1, false);
        placeSlots(Cords.Cord.of(142, 47), tile.getOutputSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        // The tier argument is unused; every tier gets the hook's position, which is (10, 117)
        // unless a subclass overrides it.
        return getPlayerInventoryCord();
    }

    protected Cords.Cord getPlayerInventoryCord() {
        return Cords.Cord.of(10, 117);
    }

    @Override
    public LockedSlotsHelper getHelper() {
        return this.tile.getHelper();
    }
}
