/*
 * Builds the advanced space spawner's slot layout on top of ContainerBase. It adds the upgrade
 * slots first, then the tile's soul slots, three single-slot module groups for looting, speed and
 * storage, and the output group, each anchored at a fixed Cords position. The player inventory is
 * placed from the position that getCordInvSlots returns.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.draconic;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpaceSpawner;

public class ContainerAdvSpaceSpawner extends ContainerBase<TileAdvancedSpaceSpawner> {
    public ContainerAdvSpaceSpawner(EntityPlayer player, TileAdvancedSpaceSpawner base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Runs before every placeSlots call below, so whatever it adds comes ahead of the tile
        // groups.
        processUpgradeSlots();

        // Soul slots use the four-argument form with 14 and 19, while the output group below
        // passes 14 alone; the order of these calls fixes the order of the groups.
        placeSlots(
                Cords.ADV_SPACE_SPAWNER_SOULS,
                tile.getSoulsSlots(),
                14,
                19
        );
        placeSlots(
                Cords.ADV_SPACE_SPAWNER_MODULES_1,
                tile.getUpgLootingSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPACE_SPAWNER_MODULES_2,
                tile.getUpgSpeedSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPACE_SPAWNER_MODULES_3,
                tile.getUpgStorageSlots(),
                1
        );
        placeSlots(
                Cords.ADV_SPACE_SPAWNER_OUTPUT,
                tile.getOutputSlots(),
                14
        );
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.ADV_SPACE_SPAWNER_INV;
    }
}
