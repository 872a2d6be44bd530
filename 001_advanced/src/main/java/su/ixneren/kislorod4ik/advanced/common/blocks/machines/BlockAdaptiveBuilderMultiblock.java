/*
 * Multiblock block for the adaptive builder that hosts two tile entity kinds chosen by metadata: 0
 * creates the TileAdaptiveBuilder and anything else a TileAdaptiveBuilderNozzle. Activation is
 * intercepted for EngineersKey holders before the superclass handles it. Client registration sets
 * a model and binds a special renderer for the main tile only.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileAdaptiveBuilderRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder.TileAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder.TileAdaptiveBuilderNozzle;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockAdaptiveBuilderMultiblock extends MetaBaseMultiBlock {
    public BlockAdaptiveBuilderMultiblock() {
        super("block_adaptive_builder");

        addTile(TileAdaptiveBuilder.class, "TileAdaptiveBuilder");
        addTile(TileAdaptiveBuilderNozzle.class, "TileAdaptiveBuilderNozzle");

        func_149647_a(TabMetaAdvanced.MACHINES);
    }
    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns false without calling super when world.field_72995_K is false and the stack from
        // func_71045_bC() holds an EngineersKey item. The null check comes first, so an empty hand
        // falls through to super.
        if (!world.field_72995_K && player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey) return false;
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        switch (meta) {
            case (0): return new TileAdaptiveBuilder();
            // The default branch covers every meta other than 0, including negatives, so this
            // switch never returns null.
            default: return new TileAdaptiveBuilderNozzle();
        }
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_ADAPTIVE_BUILDER);
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdaptiveBuilder.class,new TileAdaptiveBuilderRenderer());
    }

    @Override
    public float getScale() {
        return 0.33f;
    }
}
