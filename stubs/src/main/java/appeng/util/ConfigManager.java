// Stand-in for AE2's ConfigManager: holds settings, tells its host on change, saves them to NBT by name.
package appeng.util;

import appeng.api.util.IConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;

public final class ConfigManager implements IConfigManager {
    private final Map<Enum, Enum> settings = new LinkedHashMap<>();
    private final IConfigManagerHost target;

    public ConfigManager(IConfigManagerHost target) {
        this.target = target;
    }

    @Override
    public Set<Enum> getSettings() {
        return settings.keySet();
    }

    @Override
    public void registerSetting(Enum setting, Enum defaultValue) {
        settings.put(setting, defaultValue);
    }

    @Override
    public Enum getSetting(Enum setting) {
        Enum value = settings.get(setting);
        if (value == null) throw new IllegalStateException("Invalid Config setting " + setting);
        return value;
    }

    @Override
    public Enum putSetting(Enum setting, Enum newValue) {
        Enum old = getSetting(setting);
        settings.put(setting, newValue);
        target.updateSetting(this, setting, newValue);
        return old;
    }

    @Override
    public void writeToNBT(NBTTagCompound dest) {
        for (Map.Entry<Enum, Enum> e : settings.entrySet()) {
            dest.func_74778_a(e.getKey().name(), e.getValue().name());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFromNBT(NBTTagCompound src) {
        for (Map.Entry<Enum, Enum> e : settings.entrySet()) {
            if (src.func_74764_b(e.getKey().name())) {
                String value = src.func_74779_i(e.getKey().name());
                Enum old = e.getValue();
                // A stored name that is not a constant of the enum makes Enum.valueOf throw
                // IllegalArgumentException here, whereas AE2 catches it and skips that setting.
                Enum next = Enum.valueOf(old.getDeclaringClass(), value);
                if (next != old) {
                    e.setValue(next);
                    target.updateSetting(this, e.getKey(), next);
                }
            }
        }
    }
}
