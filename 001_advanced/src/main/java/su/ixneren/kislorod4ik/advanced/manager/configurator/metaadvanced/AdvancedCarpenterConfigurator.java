/*
 * Targets TileEntityCarpenter and reuses the crafting-grid handling of BaseCraftInvConfigurator.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced;

import ic2.core.block.invslot.InvSlot;

import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileEnergyCarpenter;
import su.ixneren.kislorod4ik.advanced.manager.configurator.util.BaseCraftInvConfigurator;

public class AdvancedCarpenterConfigurator extends BaseCraftInvConfigurator<TileEnergyCarpenter> {

    public AdvancedCarpenterConfigurator() {
        super(TileEnergyCarpenter.class);
    }

    /**
     * Returning the matrix slots instead of the base's null makes the inherited save write them
     * under the "grid" key, and makes load read them back.
     */
    @Override
    protected InvSlot getCraftInv(TileEnergyCarpenter target) {
        return target.getMatrixSlots();
    }
}
