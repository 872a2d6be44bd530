/*
 * Ghost slot group that refuses all real insertion. Its chainable available flag is read by
 * SlotInvSlotFake to switch that GUI slot into a mode where any item can be placed as a one-item
 * copy.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.fake;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotFake extends InvSlotMeta<TileBaseInventory> {

    @Setter
    @Getter
    @Accessors(chain = true)
    protected boolean available;

    public InvSlotFake(TileBaseInventory tile, String name, int size) {
        super(tile, name, size, Access.NONE, InvSide.NOTSIDE);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return false;
    }
}
