/*
 * Maker for AE2 interface tiles, relying entirely on the inherited save and load.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ae2;

import appeng.tile.misc.TileInterface;

public class InterfaceConfigurator extends BaseInterfaceConfigurator<TileInterface> {
    public InterfaceConfigurator() {
        super(TileInterface.class);
    }
}
