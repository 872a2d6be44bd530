// Stand-in for Minecraft's NBTSizeTracker: a read limit (not enforced here).
package net.minecraft.nbt;

public class NBTSizeTracker {
    public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0);

    /**
     * The limit is not kept, unlike Minecraft's.
     */
    public NBTSizeTracker(long max) {
    }
}
