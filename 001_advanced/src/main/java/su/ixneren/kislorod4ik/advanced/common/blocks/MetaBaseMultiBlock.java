package su.ixneren.kislorod4ik.advanced.common.blocks;

import su.ixneren.kislorod4ik.advanced.common.blocks.api.IItemBlockScale;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;

/**
 * Base of the GeckoLib-model multiblocks: meta 0 is the core, any other meta a nozzle (chosen by
 * getBlockEntity of the subclass). The item form draws the block's model at getScale.
 */
public abstract class MetaBaseMultiBlock extends BaseBlockMachineModel implements IMetaHasClientRegister, IItemBlockScale {

    public MetaBaseMultiBlock(String name) {
        // Single-tier form: one metadata tier with the sub-name template "%s".
        this(name, 1, "%s");
    }

    public MetaBaseMultiBlock(String name, int amountTiers, String... subNames) {
        super(name, amountTiers, subNames);
        // This item block class is the one that draws the item with the block's model at getScale.
        this.setItemBlockClass(ItemBlockBaseMachineModel.class);
    }
}
