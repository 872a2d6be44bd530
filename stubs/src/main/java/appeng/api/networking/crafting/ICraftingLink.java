// Stand-in for AE2's ICraftingLink: a running crafting request and its state.
package appeng.api.networking.crafting;

import net.minecraft.nbt.NBTTagCompound;

public interface ICraftingLink {
    boolean isCanceled();

    boolean isDone();

    void cancel();

    void writeToNBT(NBTTagCompound tag);

    String getCraftingID();
}
