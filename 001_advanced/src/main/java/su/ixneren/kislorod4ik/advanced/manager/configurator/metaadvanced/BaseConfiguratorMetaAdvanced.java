/*
 * Matches any IMetaUpgradableBlock, except three tile classes that have their own dedicated
 * configurators: the condenser, the resonator and the carpenter. Those are filtered out by exact
 * runtime class in isTarget.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.Set;

import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileEnergyCarpenter;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class BaseConfiguratorMetaAdvanced extends ConfiguratorMaker<IMetaUpgradableBlock> {

    /**
     * Holds the classes of tiles handled by their own configurators. Filled once in the static
     * block and only read afterwards.
     */
    private static final Set<Class<?>> EXCLUDED_TILES = new ObjectOpenHashSet<>();

    static {
        EXCLUDED_TILES.add(
            TilePerfectCondenser.class
        );

        EXCLUDED_TILES.add(
            TileFluidResonator.class
        );

        EXCLUDED_TILES.add(
            TileEnergyCarpenter.class
        );
    }

    public BaseConfiguratorMetaAdvanced() {
        super(IMetaUpgradableBlock.class);
    }

    /**
     * Both checks must pass. The exclusion compares exact classes, so a subclass of an excluded
     * tile is still a target.
     */
    @Override
    public boolean isTarget(Object tile) {
        return super.isTarget(tile) && !EXCLUDED_TILES.contains(tile.getClass());
    }

}
