/*
 * Lays out the advanced vat screen on top of ContainerMachine. It places upgrade slots and a
 * single input group, and there are no output slots. It exposes the tile's locked-slot helper
 * through IContainerLockedState, and the player inventory position is inherited.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class ContainerAdvancedVat extends ContainerMachine<TileAdvancedVat> implements IContainerLockedState<TileAdvancedVat> {
    public ContainerAdvancedVat(EntityPlayer player, TileAdvancedVat tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // The input group is 4 wide, at the shared vat input position.
        placeSlots(getInputCord(tier), tile.inputSlots, 4,  true);
    }

    /**
     * A null position matches the absence of any output group in addAdditionalSlots.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return Cords.ADVANCED_VAT_INPUT_SLOTS;
    }

    /**
     * Delegates to the tile, so the helper here is the tile's own.
     */
    @Override
    public LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
