package su.ixneren.kislorod4ik.advanced.common.blocks;

import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.IHasTileRendererModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;

/**
 * Base of the OBJ-model multiblocks: meta 0 is the core, any other meta a nozzle; the core's tile
 * renderer draws the model named by getPath.
 */
@SuppressWarnings("rawtypes")
public abstract class MetaBaseMultiBlockObj extends BaseBlockMachineModel implements IMetaHasClientRegister, IHasTileRendererModel {

    public MetaBaseMultiBlockObj(String name) {
        // Single-tier through the base constructor. The item form uses the plain machine item
        // block, not the model one.
        super(name);
        this.setItemBlockClass(ItemBlockBaseMachine.class);
    }
}
