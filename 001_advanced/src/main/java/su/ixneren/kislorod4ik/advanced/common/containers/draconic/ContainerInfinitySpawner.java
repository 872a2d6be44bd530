/*
 * Lays out the infinity spawner's screen with its own private coordinates instead of shared Cords
 * constants. It places five input slots at individually listed positions, three single-slot module
 * groups for looting, speed and storage, and an output group passed 14. Unlike the two advanced
 * spawner containers it never calls processUpgradeSlots, and every placeSlots call passes false as
 * its last argument.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.draconic;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;

public class ContainerInfinitySpawner extends ContainerBase<TileInfinitySpawner> {
    /**
     * These private fields shadow the same-named Cords constants: the unqualified
     * ADV_SPACE_SPAWNER_MODULES_* names below resolve to these positions, for example (118, 127)
     * for the looting slot.
     */
    private static final Cords.Cord
            PLAYER_INV = Cords.Cord.of(65, 259),
    ADV_SPACE_SPAWNER_MODULES_1 = Cords.Cord.of(118, 127),
    ADV_SPACE_SPAWNER_MODULES_2 = Cords.Cord.of(137, 127),
    ADV_SPACE_SPAWNER_MODULES_3 = Cords.Cord.of(156, 127),
    OUTPUT_SLOTS = Cords.Cord.of(20, 184);


    public ContainerInfinitySpawner(EntityPlayer player, TileInfinitySpawner base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Uses the overload that takes an array of positions rather than a single anchor.
        placeSlots(
                INPUT_SLOTS,
                tile.getInputSlots(),
                false
        );
        placeSlots(
                ADV_SPACE_SPAWNER_MODULES_1,
                tile.getUpgLootingSlots(),
                1,
                false
        );
        placeSlots(
                ADV_SPACE_SPAWNER_MODULES_2,
                tile.getUpgSpeedSlots(),
                1,
                false
        );
        placeSlots(
                ADV_SPACE_SPAWNER_MODULES_3,
                tile.getUpgStorageSlots(),
                1,
                false
        );
        placeSlots(
                OUTPUT_SLOTS,
                tile.getOutputSlots(),
                14,
                false
        );
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }

    /**
     * Declared after the methods, but static initialization finishes before any instance exists,
     * so the array is ready when the constructor reaches addAdditionalSlots through super.
     */
    private static final Cords.Cord[] INPUT_SLOTS = new Cords.Cord[]{
            Cords.Cord.of(56, 65),
            Cords.Cord.of(101, 34),
            Cords.Cord.of(137, 87),
            Cords.Cord.of(173, 34),
            Cords.Cord.of(218, 65)
    };
}
