/*
 * Copies a TilePerfectCondenser's AE config manager into the NBT config and restores it. On load
 * it also pushes the restored output mode into the tile.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class AdvancedCondenserConfigurator extends ConfiguratorMaker<TilePerfectCondenser> {
    public AdvancedCondenserConfigurator() {
        super(TilePerfectCondenser.class);
    }

    /**
     * Carries the condenser's settings (its output mode).
     */
    @Override
    protected void saveSettings(TilePerfectCondenser target, NBTTagCompound config) {
        target.getConfigManager().writeToNBT(config);
    }

    @Override
    protected void loadSettings(TilePerfectCondenser target, NBTTagCompound config) {
        target.getConfigManager().readFromNBT(config);
        // readFromNBT alone only fills the config manager. The CONDENSER_OUTPUT setting is then
        // read back, cast to CondenserOutput and handed to setOutput, so the tile takes the
        // restored mode.
        target.setOutput((CondenserOutput) target.getConfigManager().getSetting(Settings.CONDENSER_OUTPUT));
    }
}
