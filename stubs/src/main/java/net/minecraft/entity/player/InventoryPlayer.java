// Stand-in for Minecraft's InventoryPlayer: 36 main slots, 4 armour slots, the selected hotbar slot and the stack held by the mouse.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public boolean field_70459_e;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public static int func_70451_h() {
        return 9;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    /** Adds the stack: onto equal stacks first, then into empty slots; true when all of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0) return false;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.func_77985_e()) {
                int n = Math.min(stack.field_77994_a, Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a);
                if (n > 0) {
                    s.field_77994_a += n;
                    stack.field_77994_a -= n;
                }
            }
        }
        while (stack.field_77994_a > 0) {
            int free = func_70447_i();
            if (free < 0) return false;
            int n = Math.min(stack.field_77994_a, stack.func_77976_d());
            field_70462_a[free] = stack.func_77979_a(n);
            if (stack.field_77994_a > 0 && n == 0) return false;
        }
        return true;
    }

    public boolean func_146028_b(Item item) {
        for (ItemStack s : field_70462_a) if (s != null && s.func_77973_b() == item) return true;
        return false;
    }

    public boolean func_146026_a(Item item) {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) {
                if (--field_70462_a[i].field_77994_a <= 0) field_70462_a[i] = null;
                return true;
            }
        }
        return false;
    }

    public boolean func_70431_c(ItemStack stack) {
        for (ItemStack s : field_70462_a) if (s != null && s.func_77969_a(stack)) return true;
        for (ItemStack s : field_70460_b) if (s != null && s.func_77969_a(stack)) return true;
        return false;
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    private ItemStack[] arrayOf(int slot) {
        return slot >= field_70462_a.length ? field_70460_b : field_70462_a;
    }

    private int indexOf(int slot) {
        return slot >= field_70462_a.length ? slot - field_70462_a.length : slot;
    }

    public ItemStack func_70301_a(int slot) {
        return slot < 0 || slot >= func_70302_i_() ? null : arrayOf(slot)[indexOf(slot)];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack[] a = arrayOf(slot);
        int i = indexOf(slot);
        if (a[i] == null) return null;
        if (a[i].field_77994_a <= amount) {
            ItemStack s = a[i];
            a[i] = null;
            return s;
        }
        ItemStack s = a[i].func_77979_a(amount);
        if (a[i].field_77994_a == 0) a[i] = null;
        return s;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack[] a = arrayOf(slot);
        int i = indexOf(slot);
        ItemStack s = a[i];
        a[i] = null;
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        arrayOf(slot)[indexOf(slot)] = stack;
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        field_70459_e = true;
    }

    /**
     * Only checks that the owner is alive; Minecraft also requires the player within 8 blocks.
     */
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack s = func_70301_a(i);
            if (s == null) continue;
            NBTTagCompound t = new NBTTagCompound();
            t.func_74774_a("Slot", (byte) (i < 36 ? i : i - 36 + 100));
            s.func_77955_b(t);
            list.func_74742_a(t);
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound t = list.func_150305_b(i);
            int slot = t.func_74771_c("Slot") & 255;
            ItemStack s = ItemStack.func_77949_a(t);
            if (s == null) continue;
            if (slot < 36) field_70462_a[slot] = s;
            else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = s;
        }
    }

    /**
     * Stacks are shared with the other inventory here, whereas Minecraft copies each stack.
     */
    public void func_70455_b(InventoryPlayer other) {
        field_70462_a = other.field_70462_a.clone();
        field_70460_b = other.field_70460_b.clone();
        field_70461_c = other.field_70461_c;
    }
}
