// Stand-in for AE2's (generic-stack fork) IAEStackType: one kind of stack (item, fluid): id, NBT reading, containers, lists.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IAEStackType<T extends IAEStack<T>> {
    String getId();

    T loadStackFromNBT(NBTTagCompound tag);

    /** Whether the item is a container that can hold this kind of stack. */
    boolean isContainerItem(ItemStack stack);

    /** The stack held by a container item, or null. */
    T getStackFromContainerItem(ItemStack stack);

    IItemList<T> createList();
}
