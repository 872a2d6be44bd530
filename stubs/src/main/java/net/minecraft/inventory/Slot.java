// Stand-in for Minecraft's Slot: one inventory slot shown in a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Slot {
    private final int slotIndex;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
        if (newStack != null && oldStack != null && newStack.func_77973_b() == oldStack.func_77973_b()) {
            int diff = oldStack.field_77994_a - newStack.field_77994_a;
            if (diff > 0) func_75210_a(newStack, diff);
        }
    }

    protected void func_75210_a(ItemStack stack, int amount) {
    }

    protected void func_75208_c(ItemStack stack) {
    }

    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(slotIndex, amount);
    }

    public boolean func_75217_a(IInventory inv, int index) {
        return inv == field_75224_c && index == slotIndex;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public IIcon func_75212_b() {
        return null;
    }

    public boolean func_111238_b() {
        return true;
    }
}
