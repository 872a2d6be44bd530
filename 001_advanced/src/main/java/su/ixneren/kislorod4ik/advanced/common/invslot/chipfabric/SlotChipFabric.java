/*
 * A GUI slot for chip fabric inputs that hands its item-validity check to the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;

public class SlotChipFabric extends SlotInvSlot {

    public SlotChipFabric(InvSlotProcessableChipFabric invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }
    
    @Override
    public boolean func_75214_a(ItemStack itemStack) { 
        // The slot's inventory is cast to TileBaseChipFabric, so this slot must be backed by a
        // chip fabric tile. The tile then judges the item against this slot's index.
        TileBaseChipFabric<?> tile = (TileBaseChipFabric<?>)this.field_75224_c;
        
        return tile.func_94041_b(this.index, itemStack);
    }

}
