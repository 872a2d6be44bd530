/*
 * Contract for objects that save and restore themselves through an NBTTagCompound.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTWritable {
    void writeToNBT(NBTTagCompound tag);

    void readFromNBT(NBTTagCompound tag);
}
