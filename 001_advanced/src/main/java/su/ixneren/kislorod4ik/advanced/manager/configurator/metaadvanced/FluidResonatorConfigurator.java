package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

/**
 * Dedicated configurator; the resonator class is listed in BaseConfiguratorMetaAdvanced's
 * exclusion set.
 */
public class FluidResonatorConfigurator extends ConfiguratorMaker<TileFluidResonator> {

    public FluidResonatorConfigurator() {
        super(TileFluidResonator.class);
    }
}
