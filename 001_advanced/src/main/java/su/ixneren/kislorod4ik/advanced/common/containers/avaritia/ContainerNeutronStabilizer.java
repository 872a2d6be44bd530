/*
 * Container for the neutronium stabilizer screen. After the upgrade slots, it places the tile's
 * input slots on a ring of 20 fixed positions, a core slot at the ring's centre, and a single
 * output group to the right. The player inventory goes at (48, 216).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.avaritia;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;

public class ContainerNeutronStabilizer extends ContainerBase<TileNeutroniumStabilizer> {

    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(48, 216);

    /**
     * Twenty positions listed clockwise on screen from the top. The ring is mirrored about x 101,
     * so 13 and 189 are each 88 away; it is also mirrored about y 86, so 13 and 159 are each 73
     * away.
     */
    private static final Cords.Cord[] INPUT_SLOTS_INV = {
            Cords.Cord.of(101, 13), Cords.Cord.of(119, 13), Cords.Cord.of(144, 33), Cords.Cord.of(169, 43), Cords.Cord.of(189, 68), Cords.Cord.of(189, 86), Cords.Cord.of(189, 104),
            Cords.Cord.of(169, 129), Cords.Cord.of(144, 139), Cords.Cord.of(119, 159), Cords.Cord.of(101, 159), Cords.Cord.of(83, 159), Cords.Cord.of(58, 139), Cords.Cord.of(33, 129),
            Cords.Cord.of(13, 104), Cords.Cord.of(13, 86), Cords.Cord.of(13, 68), Cords.Cord.of(33, 43), Cords.Cord.of(58, 33), Cords.Cord.of(83, 13),
    };

    /**
     * This is the point the input ring is mirrored about, so the core sits at its centre.
     */
    private static final Cords.Cord CORE_SLOTS = Cords.Cord.of(101, 86);
    private static final Cords.Cord OUTPUT_SLOT_INV = Cords.Cord.of(233, 85);

    public ContainerNeutronStabilizer(EntityPlayer player, TileNeutroniumStabilizer base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(INPUT_SLOTS_INV, tile.getInputSlots(), false);
        placeSlots(CORE_SLOTS, tile.getCoreSlots(), 1, false);
        placeSlots(OUTPUT_SLOT_INV, tile.getOutputSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
