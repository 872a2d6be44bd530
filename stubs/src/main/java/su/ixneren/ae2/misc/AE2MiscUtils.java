// Stand-in for the maker's AE2 fork AE2MiscUtils: reads a generic AE stack from NBT.
package su.ixneren.ae2.misc;

import appeng.api.storage.data.IAEStack;
import net.minecraft.nbt.NBTTagCompound;

public class AE2MiscUtils {
    public static IAEStack<?> readStackFromNBT(NBTTagCompound tag) {
        return tag == null ? null : IAEStack.fromNBTGeneric(tag);
    }
}
