/*
 * Gives any INBTWritable a toNBT that returns a new compound filled by its own writeToNBT.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTSerializable extends INBTWritable {
    default NBTTagCompound toNBT() {
        NBTTagCompound objectNBT = new NBTTagCompound();
        writeToNBT(objectNBT);
        return objectNBT;
    }
}
