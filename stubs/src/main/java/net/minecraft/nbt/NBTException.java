// Stand-in for Minecraft's NBTException: a text could not be parsed as NBT.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) {
        super(message);
    }
}
