/*
 * Defines a single-tier multiblock whose metadata chooses between a main apiary tile and a nozzle
 * tile. The constructor registers both tile classes and passes the Forestry module's creative tab
 * to func_149647_a. getBlockEntity picks the tile for each placed block, and clientRegister sets
 * the model and a renderer on the client.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry.mechanical.apiary;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.TileMechanicalApiaryRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical.TileMechanicalApiary;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical.TileMechanicalApiaryNozzle;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockMechanicalApiary extends MetaBaseMultiBlock {

    public BlockMechanicalApiary() {
        super("mechanicalApiary", 1, new String[]{"%s"});

        this.addTile(TileMechanicalApiary.class, "TileMechanicalApiary");
        this.addTile(TileMechanicalApiaryNozzle.class, "TileMechanicalApiaryNozzle");

        this.func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only metadata 0 yields the main apiary; every other value, 1 or anything out of range,
        // falls through to a nozzle.
        if (meta == 0) return new TileMechanicalApiary();
        else return new TileMechanicalApiaryNozzle();
    }

    @Override
    public void clientRegister() {
        this.setModel(ClientProxy.MODEL_MECHANICAL_APIARY);

        // The special renderer is bound to the main tile class alone, so this method gives nozzle
        // tiles no renderer.
        ClientRegistry.bindTileEntitySpecialRenderer(
                TileMechanicalApiary.class,
                new TileMechanicalApiaryRenderer()
        );
    }

    @Override
    public float getScale() {
        // A fixed factor, the same for every metadata value.
        return 0.33F;
    }

}
