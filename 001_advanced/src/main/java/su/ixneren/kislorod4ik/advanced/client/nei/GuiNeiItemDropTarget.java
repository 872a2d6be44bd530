package su.ixneren.kislorod4ik.advanced.client.nei;

import net.minecraft.item.ItemStack;

/**
 * A screen that accepts an item dragged out of the NEI item list and dropped on it. Returns true
 * when the drop was used.
 */
public interface GuiNeiItemDropTarget {

    boolean handleNeiItemDrop(int mouseX, int mouseY, ItemStack stack, int button);
}
