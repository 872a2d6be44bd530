/*
 * Lays out the advanced bio reactor screen using fixed origins defined in this class rather than
 * entries from Cords. Upgrade slots come first, then the tile's input slots at INPUT_SLOTS. Both
 * the input and output cords inherited from ContainerMachine return null.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.mrf;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedBioReactor;

public class ContainerAdvancedBioReactor extends ContainerMachine<TileAdvancedBioReactor> {

    /**
     * The player inventory origin is the same for every tier, because getCordInvSlots ignores
     * playerTier.
     */
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 115);

    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(22, 32);
    public ContainerAdvancedBioReactor(EntityPlayer player, TileAdvancedBioReactor tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        this.processUpgradeSlots();
        // Input slots are laid out three to a line; the final false is an argument to
        // ContainerBase.placeSlots, whose meaning is decided there.
        this.placeSlots(INPUT_SLOTS, tile.getInputSlots(), 3, false);
    }

    /**
     * Returns null whatever the tier; the only machine slots this class places are the input slots
     * at INPUT_SLOTS.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return PLAYER_INV_SLOTS;
    }
}
