/*
 * Lays out the combined UU-matter generator screen from fixed Cords positions, independent of
 * tier: amplifier, output, input, the matter generators three per row, then upgrades.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.matter;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerUUMatterGen;

public class ContainerCombinerUUMatterGen extends ContainerBase<TileCombinerUUMatterGen> {
    public ContainerCombinerUUMatterGen(EntityPlayer player, TileCombinerUUMatterGen tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Container slot indices follow this call order, so moving a line renumbers every slot
        // added after it.
        placeSlots(Cords.UU_COMBINER_MATTER_GEN_AMPLIFIER, tile.amplifierSlot, 1);
        placeSlots(Cords.UU_COMBINER_MATTER_GEN_OUTPUT, tile.outputSlots, 1);
        placeSlots(Cords.UU_COMBINER_MATTER_GEN_INPUT, tile.inputSlots, 1);
        placeSlots(Cords.UU_COMBINER_MATTER_GEN_MATTERS_GENS, tile.matterGens, 3);
        placeSlots(Cords.UU_COMBINER_MATTER_GEN_UPGRADE, tile.upgradeSlots, 1);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.UU_COMBINER_MATTER_GEN_INV;
    }
}
