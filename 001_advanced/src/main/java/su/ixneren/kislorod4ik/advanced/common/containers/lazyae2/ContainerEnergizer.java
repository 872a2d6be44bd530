/*
 * Lays out the energizer screen. It places upgrade slots, then tier-dependent input and output
 * groups, and puts the player inventory at the shared machine position.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.lazyae2;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEnergizer;

public class ContainerEnergizer extends ContainerBase<TileEnergizer> {
    /**
     * Tier-indexed input origin. Tier 3 gives (10, 35) and tier 0 gives (28, 53). A tier above 3
     * or below 0 fails the array lookup.
     */
    private static final Cords.Cord[] INPUT = new Cords.Cord[] {
        new Cords.Cord(28, 53),
        new Cords.Cord(10, 53),
        new Cords.Cord(10, 46),
        new Cords.Cord(10, 35)
    };
    /**
     * Output origins are the input origins shifted right by 104 pixels. For tier 1 that gives
     * (114, 53).
     */
    private static final Cords.Cord[] OUTPUT = new Cords.Cord[] {
        new Cords.Cord(132, 53),
        new Cords.Cord(114, 53),
        new Cords.Cord(114, 46),
        new Cords.Cord(114, 35)
    };
    public ContainerEnergizer(EntityPlayer player, TileEnergizer base) {
        super(player, base);
    }
    /**
     * Upgrade slots come first, then the input group, then the output group, each 3 wide.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(INPUT[tier], tile.getInputSlots(), 3, true);
        placeSlots(OUTPUT[tier], tile.getOutputSlots(), 3, true);
    }
    /**
     * The inventory position does not vary with tier.
     */
    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MACHINE_INV;
    }
}
