// Stand-in for Thaumcraft's inventory tile base: a fixed set of slots exposed as an IInventory.
package thaumcraft.common.tiles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import thaumcraft.api.TileThaumcraft;

public abstract class TileThaumcraftInventory extends TileThaumcraft implements IInventory {
    protected final ItemStack[] itemStacks;

    protected TileThaumcraftInventory(int size) {
        itemStacks = new ItemStack[size];
    }

    public int func_70302_i_() {
        return itemStacks.length;
    }

    public ItemStack func_70301_a(int slot) {
        return itemStacks[slot];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = itemStacks[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            itemStacks[slot] = null;
            return stack;
        }
        return stack.func_77979_a(amount);
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = itemStacks[slot];
        itemStacks[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        itemStacks[slot] = stack;
    }

    public String func_145825_b() {
        return getClass().getSimpleName();
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * This is always true here, while Thaumcraft's tiles check that the player is within reach.
     */
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
