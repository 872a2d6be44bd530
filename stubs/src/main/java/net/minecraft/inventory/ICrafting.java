// Stand-in for Minecraft's ICrafting: a listener told about container contents and progress bars.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

import java.util.List;

public interface ICrafting {
    void func_71110_a(Container container, List list);

    void func_71111_a(Container container, int slot, ItemStack stack);

    void func_71112_a(Container container, int id, int value);
}
