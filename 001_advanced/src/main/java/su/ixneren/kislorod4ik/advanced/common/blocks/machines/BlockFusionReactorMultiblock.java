/*
 * Multiblock block for the fusion reactor built on MetaBaseMultiBlockObj, where metadata 0 creates
 * the TileFusionReactor and any other value a TileFusionReactorNozzle. Activation returns false
 * for EngineersKey holders under the same conditions as the adaptive builder and otherwise defers
 * to super. On the client, clientRegister passes this block and the reactor tile class to
 * ObjModelUtils, and the block also reports a renderer class and the path fusion_reactor.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileFusionReactorRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.model.ObjModelUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlockObj;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactorNozzle;

public class BlockFusionReactorMultiblock extends MetaBaseMultiBlockObj {
    public BlockFusionReactorMultiblock() {
        super("block_fusion_reactor");

        addTile(TileFusionReactor.class, "TileFusionReactor");
        addTile(TileFusionReactorNozzle.class, "TileFusionReactorNozzle");

        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The held stack is null-checked before its item is read, so an empty hand goes straight
        // to super.
        if (!world.field_72995_K && player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey) return false;
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        switch (meta) {
            case (0): return new TileFusionReactor();
            default: return new TileFusionReactorNozzle();
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void clientRegister() {
        ObjModelUtils.registerTileEntityRenderer(this, TileFusionReactor.class);
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public Class<TileFusionReactorRenderer> getSpecialRendererClass() {
        return TileFusionReactorRenderer.class;
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public String getPath() {
        return "fusion_reactor";
    }
}
