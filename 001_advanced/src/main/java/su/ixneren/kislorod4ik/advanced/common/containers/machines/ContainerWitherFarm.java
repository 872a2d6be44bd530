/*
 * Extends the standard machine layout with four soul sand slots. Skull inputs come from
 * WITHER_FARM_INPUT_SKULL, and output always uses the tier-0 position.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileWitherFarm;

public class ContainerWitherFarm extends ContainerMachine<TileWitherFarm> {

    public ContainerWitherFarm(EntityPlayer player, TileWitherFarm tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        super.addAdditionalSlots(tier);
        // unpackCord loads the anchor into x and y, which the loop reads; for i = 0..2 the offset
        // i % 3 * 18 gives x, x+18 and x+36 on one row.
        unpackCord(Cords.WITHER_FARM_INPUT_SOUL_SAND_FIRST_3);
        for (int i = 0; i < 3; i++) {
            addSlotToContainer(new SlotInvSlot(tile.inputSoulSandSlots, i, x + i % 3 * 18, y), true);
        }

        unpackCord(Cords.WITHER_FARM_INPUT_SOUL_SAND_AFTER);
        addSlotToContainer(new SlotInvSlot(tile.inputSoulSandSlots, 3, x, y), true);
    }

    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return Cords.MACHINE_OUTPUT[0];
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return Cords.WITHER_FARM_INPUT_SKULL;
    }
}
