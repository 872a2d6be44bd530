/*
 * Saves and restores a TileFluidResonator's fluid import mode as a single flag in the NBT config.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class FluidResonatorConfigurator extends ConfiguratorMaker<TileFluidResonator> {

    public FluidResonatorConfigurator() {
        super(TileFluidResonator.class);
    }

    /**
     * Carries the resonator's fluid import mode.
     */
    @Override
    protected void saveSettings(TileFluidResonator target, NBTTagCompound config) {
        config.func_74757_a("fluidImportMode", target.isFluidImportMode());
    }

    @Override
    protected void loadSettings(TileFluidResonator target, NBTTagCompound config) {
        // Reads the same "fluidImportMode" key that saveSettings writes, so the two key strings
        // must stay identical.
        target.setFluidImportMode(config.func_74767_n("fluidImportMode"));
    }
}
