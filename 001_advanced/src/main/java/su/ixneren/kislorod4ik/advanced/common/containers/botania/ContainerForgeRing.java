/*
 * Builds the forge ring container from three parts: the shared upgrade slots, then nine input
 * slots at hand-picked positions, then the output slots at one position. The player inventory goes
 * at MACHINE_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.botania;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileForgeRing;

public class ContainerForgeRing extends ContainerBase<TileForgeRing> {
    /**
     * Nine positions: the first at (52, 50), and the other eight in a ring around it, running from
     * top left to the right, down the right side, and back along the bottom to the left side.
     */
    private static final List<Cords.Cord> INPUT_SLOTS_COORD = new ArrayList<>();
    private static final Cords.Cord OUTPUT_SLOTS_COORD = Cords.Cord.of(143, 50);

    static {
        INPUT_SLOTS_COORD.add(Cords.Cord.of(52, 50));

        INPUT_SLOTS_COORD.add(Cords.Cord.of(42, 29));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(62, 29));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(83, 41));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(83, 59));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(62, 71));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(42, 71));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(21, 41));
        INPUT_SLOTS_COORD.add(Cords.Cord.of(21, 59));
    }

    public ContainerForgeRing(EntityPlayer player, TileForgeRing base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        // The whole position list is passed instead of a start Cord, so the input slots go to the
        // listed entries in the order given.
        placeSlots(INPUT_SLOTS_COORD, tile.inputSlots, false);
        placeSlots(OUTPUT_SLOTS_COORD, tile.outputSlots, false);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MACHINE_INV;
    }
}
