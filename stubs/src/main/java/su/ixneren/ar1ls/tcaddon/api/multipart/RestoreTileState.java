// Stand-in for the maker's tcaddon RestoreTileState: a multiblock tile that can restore its former state when broken.
package su.ixneren.ar1ls.tcaddon.api.multipart;

import net.minecraft.nbt.NBTTagCompound;

public interface RestoreTileState {
    boolean isNeedRestore();

    void setNeedRestore(boolean needRestore);

    int getRestoreSize();

    void setRestoreSize(int restoreSize);

    default void writeNeedRestoreToNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("needRestore", isNeedRestore());
        nbt.func_74768_a("restoreSize", getRestoreSize());
    }

    default void readNeedRestoreFromNBT(NBTTagCompound nbt) {
        setNeedRestore(nbt.func_74767_n("needRestore"));
        if (nbt.func_74764_b("restoreSize")) setRestoreSize(nbt.func_74762_e("restoreSize"));
    }
}
