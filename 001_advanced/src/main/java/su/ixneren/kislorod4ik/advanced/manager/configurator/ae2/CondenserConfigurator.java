/*
 * Maker for AE2 condenser tiles using ConfiguratorMaker's defaults, so upgrades are carried only
 * from an IMetaUpgradableBlock and no settings are saved.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ae2;

import appeng.tile.misc.TileCondenser;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class CondenserConfigurator extends ConfiguratorMaker<TileCondenser> {
    public CondenserConfigurator() {
        super(TileCondenser.class);
    }
}
