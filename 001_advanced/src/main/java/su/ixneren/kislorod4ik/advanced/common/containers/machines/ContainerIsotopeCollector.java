/*
 * Builds the isotope collector's slot screen: upgrade slots, then nine input slots at fixed spots,
 * then one output slot, with the player inventory at (10, 125). It replaces the inherited layout,
 * so no discharge slot is added and tier only reaches getOutputCord, which ignores it.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollector;

public class ContainerIsotopeCollector extends ContainerMachine<TileIsotopeCollector> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 125);
    /**
     * The first spot, (48, 55), is the centre; the other eight circle it clockwise from the top,
     * 36 px away in straight lines and 26 px on each axis diagonally, e.g. (74, 29) is up-right.
     */
    private static final Cords.Cord[] INPUT_SLOTS_INV = new Cords.Cord[]{
        Cords.Cord.of(48, 55),
        Cords.Cord.of(48, 19),
        Cords.Cord.of(74, 29),
        Cords.Cord.of(84, 55),
        Cords.Cord.of(74, 81),
        Cords.Cord.of(48, 91),
        Cords.Cord.of(22, 81),
        Cords.Cord.of(12, 55),
        Cords.Cord.of(22, 29)
    };
    private static final Cords.Cord OUTPUT_SLOTS = new Cords.Cord(152, 55);

    public ContainerIsotopeCollector(EntityPlayer player, TileIsotopeCollector tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        placeSlots(INPUT_SLOTS_INV, tile.inputSlots, false);
        placeSlots(getOutputCord(tier), tile.outputSlots, 1, false);
    }

    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return OUTPUT_SLOTS;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        // Returns null because this layout never asks for an input anchor; inputs are placed from
        // INPUT_SLOTS_INV instead.
        return null;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) { return PLAYER_INV_SLOTS; }
}
