/*
 * Builds the matter generator combiner screen: one column of upgrade slots, a row of matter
 * generator slots, then input and output blocks two per row, with the player inventory at
 * COMBINER_MATTER_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.matter;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerMatterGen;

public class ContainerCombinerMatterGen extends ContainerBase<TileCombinerMatterGen> {

    public ContainerCombinerMatterGen(EntityPlayer player, TileCombinerMatterGen tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.COMBINER_MATTER_UPGRADE, tile.upgradeSlots, 1);
        unpackCord(Cords.COMBINER_MATTER_GEN_SLOTS);
        // Each generator has its own inventory and only its slot 0 is shown, stepped 30 px right
        // per generator, e.g. the third at x + 60.
        for (int i = 0; i < tile.matterGensSlots.length; i++) {
            this.func_75146_a(new SlotInvSlot(tile.matterGensSlots[i], 0, x + i * 30, y));
        }

        placeSlots(Cords.COMBINER_MATTER_INPUT, tile.inputSlots, 2);
        placeSlots(Cords.COMBINER_MATTER_OUTPUT, tile.outputSlots, 2);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.COMBINER_MATTER_INV;
    }
}
