/*
 * GUI slot over an InvSlotFake that works as a ghost slot. Players can never take from it,
 * decreasing yields nothing, and anything placed is stored as a copy. While the fake group is
 * available, the slot accepts any item, keeps one of it and reports a stack limit of 0. A take
 * attempt then clears the slot instead.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.fake;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotInvSlotFake extends SlotInvSlot {

    public final InvSlotFake inv;

    public SlotInvSlotFake(InvSlotFake slots, int index, int x, int y) {
        super(slots, index, x, y);
        this.inv = slots;
    }

    @Override
    public boolean func_75216_d() {
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer par1EntityPlayer, ItemStack par2ItemStack) {

    }

    @Override
    public boolean func_75214_a(ItemStack par1ItemStack) {
        if (inv.isAvailable()) {
            return true;
        }

        return super.func_75214_a(par1ItemStack);
    }

    /**
     * Removing items always yields nothing.
     */
    public ItemStack func_75209_a(int amount) {
        return null;
    }

    @Override
    public int func_75219_a() {
        if (inv.isAvailable()) {
            return 0;
        }

        return super.func_75219_a();
    }

    @Override
    public void func_75215_d(ItemStack is) {
        if (is != null) {
            is = is.func_77946_l();
            // The copy leaves the player's own stack untouched. While available, one item is kept;
            // otherwise the count is capped at the slot's limit, so 64 placed against a limit of
            // 16 stores 16.
            is.field_77994_a = inv.isAvailable() ? 1 : Math.min(is.field_77994_a, this.invSlot.getStackSizeLimit());
        }

        super.func_75215_d(is);
    }

    @Override
    public boolean func_82869_a(EntityPlayer par1EntityPlayer) {
        // A take attempt on an available slot clears it instead, and taking is refused in every
        // case.
        if (inv.isAvailable()) {
            func_75215_d(null);
        }
        return false;
    }
}
