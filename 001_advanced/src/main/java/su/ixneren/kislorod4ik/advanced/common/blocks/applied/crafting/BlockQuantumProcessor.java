/*
 * Defines a multiblock with two tile kinds chosen by metadata: meta 0 is the processor core and
 * any other value is a nozzle. Interaction through func_149727_a defers to MetaBaseMultiBlock
 * except in one server-side case. clientRegister attaches a shared model and a special renderer
 * for the core tile, which is drawn at a scale of 0.33.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.crafting;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileQuantumProcessorRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessorNozzle;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockQuantumProcessor extends MetaBaseMultiBlock {

    public BlockQuantumProcessor() {
        super("quantumProcessor", 1, "%s");
        this.addTile(TileQuantumProcessor.class, "TileQuantumProcessor");
        this.addTile(TileQuantumProcessorNozzle.class, "TileQuantumProcessorNozzle");
        this.func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // On the server, a click with the engineer's key is not handled by the block
        if (!world.field_72995_K){
            // The null check comes first because func_71045_bC() can return null. Only a non-null
            // result whose field_151002_e is an EngineersKey returns false and skips the parent
            // handler.
            if (player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey) {
                return false;
            }
            else return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
        }
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only meta 0 maps to TileQuantumProcessor; meta 1, or any other value including
        // negatives, yields a TileQuantumProcessorNozzle.
        if (meta == 0) {
            return new TileQuantumProcessor();
        } else {
            return new TileQuantumProcessorNozzle();
        }
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_QUANTUM_PROCESSOR);
        // Only the TileQuantumProcessor class gets the special renderer; nozzle tiles get none
        // here.
        ClientRegistry.bindTileEntitySpecialRenderer(TileQuantumProcessor.class, new TileQuantumProcessorRenderer());
    }

    @Override
    public float getScale() {
        return 0.33f;
    }

}
