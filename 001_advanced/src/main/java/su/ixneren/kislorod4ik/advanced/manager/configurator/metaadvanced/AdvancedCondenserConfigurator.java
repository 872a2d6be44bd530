package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

/**
 * Has its own configurator, so it is listed in BaseConfiguratorMetaAdvanced's exclusion set.
 */
public class AdvancedCondenserConfigurator extends ConfiguratorMaker<TilePerfectCondenser> {
    public AdvancedCondenserConfigurator() {
        super(TilePerfectCondenser.class);
    }
}
