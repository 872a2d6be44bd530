// Stand-in for Minecraft's Container: slots, listeners, change detection, mergeItemStack and slotClick (pick/place, shift-click, hotbar swap).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    public List<ItemStack> field_75153_a = new ArrayList<>();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<ICrafting> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public void func_75132_a(ICrafting crafter) {
        // A listener that is already added is skipped quietly here, while Minecraft throws
        // IllegalArgumentException.
        if (field_75149_d.contains(crafter)) return;
        field_75149_d.add(crafter);
        crafter.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public void func_82847_b(ICrafting crafter) {
        field_75149_d.remove(crafter);
    }

    public List<ItemStack> func_75138_a() {
        List<ItemStack> list = new ArrayList<>();
        for (Slot s : field_75151_b) list.add(s.func_75211_c());
        return list;
    }

    /**
     * This stub ignores both arguments, while Minecraft updates its set of players who are not
     * using the container.
     */
    public void func_75128_a(net.minecraft.entity.player.EntityPlayer player, boolean present) {}

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            ItemStack old = field_75153_a.get(i);
            if (!ItemStack.func_77989_b(old, now)) {
                ItemStack copy = now == null ? null : now.func_77946_l();
                field_75153_a.set(i, copy);
                for (ICrafting c : field_75149_d) c.func_71111_a(this, i, copy);
            }
        }
    }

    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public Slot func_75147_a(IInventory inv, int index) {
        for (Slot s : field_75151_b) if (s.func_75217_a(inv, index)) return s;
        return null;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /**
     * This stub handles only modes 0, 1 and 2, and any other mode returns null and changes
     * nothing, while Minecraft also handles cloning, throwing, dragging and double-click
     * collecting. Mode 0 here also lacks Minecraft's branch that adds a slot's stack onto a
     * matching held stack when the slot rejects the held item, such as a crafting result.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = null;
        if (mode == 0 && (button == 0 || button == 1)) {
            if (slotId == -999) {
                if (inv.func_70445_o() != null) {
                    player.func_71019_a(button == 0 ? inv.func_70445_o() : inv.func_70445_o().func_77979_a(1), true);
                    if (button == 0 || inv.func_70445_o().field_77994_a == 0) inv.func_70437_b(null);
                }
                return null;
            }
            if (slotId < 0) return null;
            Slot slot = field_75151_b.get(slotId);
            if (slot == null) return null;
            ItemStack inSlot = slot.func_75211_c();
            ItemStack held = inv.func_70445_o();
            if (inSlot != null) result = inSlot.func_77946_l();
            if (inSlot == null) {
                if (held != null && slot.func_75214_a(held)) {
                    int n = button == 0 ? held.field_77994_a : 1;
                    n = Math.min(n, slot.func_75219_a());
                    slot.func_75215_d(held.func_77979_a(n));
                    if (held.field_77994_a == 0) inv.func_70437_b(null);
                }
            } else if (slot.func_82869_a(player)) {
                if (held == null) {
                    int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                    ItemStack taken = slot.func_75209_a(n);
                    inv.func_70437_b(taken);
                    if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                    slot.func_82870_a(player, taken);
                } else if (slot.func_75214_a(held)) {
                    if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held)) {
                        int n = button == 0 ? held.field_77994_a : 1;
                        n = Math.min(n, Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a);
                        if (n > 0) {
                            held.func_77979_a(n);
                            inSlot.field_77994_a += n;
                            if (held.field_77994_a == 0) inv.func_70437_b(null);
                            slot.func_75218_e();
                        }
                    } else if (held.field_77994_a <= slot.func_75219_a()) {
                        slot.func_75215_d(held);
                        inv.func_70437_b(inSlot);
                    }
                }
            }
        } else if (mode == 1 && (button == 0 || button == 1)) {
            if (slotId < 0) return null;
            Slot slot = field_75151_b.get(slotId);
            // The cap of 64 passes is this stub's own, while Minecraft repeats for as long as the
            // transfer returns the same item.
            for (int guard = 0; slot != null && slot.func_82869_a(player) && guard < 64; guard++) {
                ItemStack moved = func_82846_b(player, slotId);
                if (moved == null) break;
                if (result == null) result = moved.func_77946_l();
                ItemStack now = slot.func_75211_c();
                if (now == null || now.func_77973_b() != moved.func_77973_b() || now.field_77994_a >= moved.field_77994_a) break;
            }
        } else if (mode == 2 && button >= 0 && button < 9) {
            Slot slot = field_75151_b.get(slotId);
            if (slot.func_82869_a(player)) {
                ItemStack hotbar = inv.func_70301_a(button);
                ItemStack inSlot = slot.func_75211_c();
                if (hotbar == null || (slot.field_75224_c == inv || slot.func_75214_a(hotbar))) {
                    inv.func_70299_a(button, inSlot);
                    slot.func_75215_d(hotbar);
                    if (inSlot != null) slot.func_82870_a(player, inSlot);
                }
            }
        }
        return result;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() != null) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(null);
        }
    }

    public void func_75130_a(IInventory inv) {
        func_75142_b();
    }

    public void func_75141_a(int slot, ItemStack stack) {
        func_75139_a(slot).func_75215_d(stack);
    }

    public void func_75131_a(ItemStack[] stacks) {
        for (int i = 0; i < stacks.length; i++) func_75139_a(i).func_75215_d(stacks[i]);
    }

    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** Moves stack into slots [start, end) (backwards if reverse): first onto equal stacks, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            int i = reverse ? end - 1 : start;
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = field_75151_b.get(i);
                ItemStack s = slot.func_75211_c();
                if (s != null && s.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == s.func_77960_j())
                        && ItemStack.func_77970_a(stack, s)) {
                    // This limit also counts the slot's stack limit, while Minecraft caps by the
                    // stack's maximum size alone.
                    int max = Math.min(stack.func_77976_d(), slot.func_75219_a());
                    int total = s.field_77994_a + stack.field_77994_a;
                    if (total <= max) {
                        stack.field_77994_a = 0;
                        s.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (s.field_77994_a < max) {
                        stack.field_77994_a -= max - s.field_77994_a;
                        s.field_77994_a = max;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = field_75151_b.get(i);
                // Minecraft puts a copy of the whole remaining stack into the first empty slot
                // without checking the slot's limit or whether the item is valid there, while this
                // stub checks both and can split the stack across slots.
                if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
                    int n = Math.min(stack.field_77994_a, slot.func_75219_a());
                    slot.func_75215_d(stack.func_77979_a(n));
                    moved = true;
                    if (stack.field_77994_a <= 0) break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }
}
