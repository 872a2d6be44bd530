// Stand-in for AE2's IConfigManager: a block's settings (setting enum -> value enum), saved to NBT.
package appeng.api.util;

import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;

public interface IConfigManager {
    Set<Enum> getSettings();

    void registerSetting(Enum setting, Enum defaultValue);

    Enum getSetting(Enum setting);

    Enum putSetting(Enum setting, Enum newValue);

    void writeToNBT(NBTTagCompound dest);

    void readFromNBT(NBTTagCompound src);
}
