/*
 * Lays out the obsidian generator screen. It handles the upgrade slots, places the output slots
 * from Cords.OBSIDIAN_GENERATOR_OUTPUT, and puts the player inventory at
 * Cords.OBSIDIAN_GENERATOR_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.resource;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileObsidianGenerator;

public class ContainerObsidianGenerator extends ContainerBase<TileObsidianGenerator> {
    public ContainerObsidianGenerator(EntityPlayer player, TileObsidianGenerator tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // The upgrade slots are processed before the output slots, the same order the cobblestone
        // generator uses.
        processUpgradeSlots();

        placeSlots(Cords.OBSIDIAN_GENERATOR_OUTPUT, tile.getOutputSlots(), 9, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.OBSIDIAN_GENERATOR_INV;
    }
}
