/*
 * Shared container for mechanism tiles generic over TileBaseGendustryMechanism. It adds the
 * upgrade slots, then the tile's input slots, then the special slots when the tile has any. The
 * input anchor depends on the tile type: a mutagen gets (10, 33) and every other mechanism gets
 * (22, 50).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.forestry.gendustry;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedMutagen;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileBaseGendustryMechanism;

public class ContainerBaseGendustryMechanism<T extends TileBaseGendustryMechanism<?>> extends ContainerMachine<T> {
    private static final Cords.Cord
            GENDUSTRY_ONE2ONE_INPUT_SLOTS = new Cords.Cord(22,50),
            GENDUSTRY_MORE_INPUT_SLOTS = new Cords.Cord(10,33);

    /**
     * Public, unlike the two input anchors, so code outside this class can read the special-slot
     * position.
     */
    public static final Cords.Cord GENDUSTRY_ONE2ONE_SPECIAL_SLOTS = new Cords.Cord(76, 24);

    public ContainerBaseGendustryMechanism(EntityPlayer player, T tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        // Resolves the anchor through getInputCord with the same tier, so a subclass override of
        // getInputCord moves this group too.
        placeSlots(getInputCord(tier), tile.inputSlots, 2, true);

        // specialSlots may be null; the check skips the group rather than passing null to
        // placeSlots.
        if (tile.specialSlots != null)
            placeSlots(getSpecialSlotCord(), tile.specialSlots, 1, true);
    }

    /**
     * Returns null; addAdditionalSlots places no output group itself.
     */
    @Override protected Cords.Cord getOutputCord(int tier) {
        return null;
    }

    @Override protected Cords.Cord getInputCord(int tier) {
        // Tests base, not tile, for the mutagen type: a TileAdvancedMutagen yields
        // GENDUSTRY_MORE_INPUT_SLOTS at (10, 33), and any other tile yields (22, 50).
        return base instanceof TileAdvancedMutagen ?
                GENDUSTRY_MORE_INPUT_SLOTS :
                GENDUSTRY_ONE2ONE_INPUT_SLOTS;
    }

    /**
     * A protected hook that subclasses can override; by default it returns the anchor at (76, 24).
     */
    protected Cords.Cord getSpecialSlotCord() { return GENDUSTRY_ONE2ONE_SPECIAL_SLOTS; }
}
