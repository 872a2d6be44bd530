/*
 * Targets TileCarpenter. Because getCraftInv is not overridden it returns null, so the inherited
 * save and load leave the grid alone.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.forestry;

import forestry.factory.tiles.TileCarpenter;

import su.ixneren.kislorod4ik.advanced.manager.configurator.util.BaseCraftInvConfigurator;

public class CarpenterConfigurator extends BaseCraftInvConfigurator<TileCarpenter> {

    public CarpenterConfigurator() {
        super(TileCarpenter.class);
    }
}
