// Stand-in for AE2's (generic-stack fork) IAEStack: a stack with a long size, its type, copy, comparison and NBT.
package appeng.api.storage.data;

import net.minecraft.nbt.NBTTagCompound;

public interface IAEStack<StackType extends IAEStack<StackType>> {
    long getStackSize();

    StackType setStackSize(long size);

    void add(StackType option);

    StackType copy();

    boolean isSameType(Object other);

    boolean isItem();

    String getDisplayName();

    IAEStackType<StackType> getStackType();

    void writeToNBT(NBTTagCompound tag);

    /** Writes the type id ("StackType") and the stack, so any stack type can be read back. */
    default void writeToNBTGeneric(NBTTagCompound tag) {
        tag.func_74778_a("StackType", getStackType().getId());
        writeToNBT(tag);
    }

    static IAEStack<?> fromNBTGeneric(NBTTagCompound tag) {
        IAEStackType<?> type = AEStackInteractionRegistry.getType(tag.func_74779_i("StackType"));
        return type == null ? null : type.loadStackFromNBT(tag);
    }
}
