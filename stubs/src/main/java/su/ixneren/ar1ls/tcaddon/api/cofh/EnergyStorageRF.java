// Stand-in for the maker's tcaddon EnergyStorageRF: a tile holding an RF buffer, read from NBT.
package su.ixneren.ar1ls.tcaddon.api.cofh;

import net.minecraft.nbt.NBTTagCompound;

public interface EnergyStorageRF {
    void setStorageRF(double storageRF);

    double getMaxStorageRF();

    void setMaxStorageRF(double maxStorageRF);

    double getEnergyOutRF();

    void setEnergyOutRF(double energyOutRF);

    default void readFromNBTStorageRF(NBTTagCompound nbt) {
        if (nbt.func_74764_b("maxStorageRF")) setMaxStorageRF(nbt.func_74769_h("maxStorageRF"));
        setStorageRF(nbt.func_74769_h("storageRF"));
    }
}
