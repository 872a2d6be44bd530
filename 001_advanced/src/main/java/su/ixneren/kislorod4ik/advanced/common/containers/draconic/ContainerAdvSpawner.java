/*
 * Builds the advanced spawner's slot layout in the same shape as the space spawner container. It
 * adds upgrades first, then souls, then three single-slot module groups and the output group, all
 * at Cords positions prefixed ADV_SPAWNER_.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.draconic;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;

public class ContainerAdvSpawner extends ContainerBase<TileAdvancedSpawner> {
    public ContainerAdvSpawner(EntityPlayer player, TileAdvancedSpawner base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Called before the tile groups, so its slots precede them.
        processUpgradeSlots();

        // Passes 5 and 19 here, where the space spawner passes 14 and 19; the output group below
        // passes 10 instead of 14.
        placeSlots(
                Cords.ADV_SPAWNER_SOULS,
                tile.getSoulsSlots(),
                5,
                19
        );
        placeSlots(
                Cords.ADV_SPAWNER_MODULES_1,
                tile.getUpgLootingSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPAWNER_MODULES_2,
                tile.getUpgSpeedSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPAWNER_MODULES_3,
                tile.getUpgStorageSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPAWNER_OUTPUT,
                tile.getOutputSlots(),
                10
        );
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.ADV_SPAWNER_INV;
    }
}
