/*
 * A fixed-size, array-backed inventory for a chest tile entity: the slots live in the public
 * contents array. The name, stack limit, dirty marking and player-use check are all passed to the
 * owning tile. Opening and closing do nothing, and any item is accepted in any slot.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;

public final class InventoryAdvancedChest implements IInventory {

    private final TileEntityBaseChest tileEntity;
    private final int slotSize;
    public final ItemStack[] contents;

    public InventoryAdvancedChest(TileEntityBaseChest tileEntity, int slotSize) {
        this.tileEntity = tileEntity;
        this.slotSize = slotSize;
        // The array length is the slot count; every slot starts empty (null), and an index outside
        // 0..slotSize-1 throws.
        this.contents = new ItemStack[slotSize];
    }
    @Override
    public int func_70302_i_() {
        return this.slotSize;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.contents[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int howMany) {
        ItemStack slotStack = this.contents[slot];
        if (slotStack != null) {
            // The amount is clamped first to 1..max stack size, then to 1..current size: asking
            // 100 from a stack of 10 with max 64 gives 64, then 10, so the whole stack moves;
            // asking 0 gives 1.
            int quantity = MathHelper.func_76125_a(MathHelper.func_76125_a(howMany, 1, slotStack.func_77976_d()), 1, slotStack.field_77994_a);
            ItemStack newStack = slotStack.func_77946_l();
            newStack.field_77994_a = quantity;
            // The copy carries the taken amount while the stored stack shrinks; a slot that
            // reaches zero is set to null.
            if ((slotStack.field_77994_a -= quantity) == 0) {
                this.contents[slot] = null;
            }

            this.func_70296_d();
            return newStack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return this.contents[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        // The given stack is stored as the same object, with no clamping to the stack limit; null
        // empties the slot.
        this.contents[slot] = itemStack;
        this.func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return this.tileEntity.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return this.tileEntity.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return this.tileEntity.getMaxStackSize();
    }

    @Override
    public void func_70296_d() {
        this.tileEntity.func_70296_d();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return this.tileEntity.func_70300_a(entityPlayer);
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return true;
    }
}
