/*
 * Defines a single-tier machine block, drawn from a model, that creates a matrix stabilizer tile
 * and reports a stabilizing strength taken from the Thaumcraft addon config. On the client,
 * clientRegister passes this block and the tile class to ObjModelUtils for renderer registration.
 * The block supplies a renderer class and a model path through its interface methods.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.TileMatrixStabilizerRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.model.ObjModelUtils;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.IHasTileRendererModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IBlockMatrixStabilizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileMatrixStabilizer;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ThaumcraftAddonConfig;

public class BlockMatrixStabilizer extends BaseBlockMachineModel implements IMetaHasClientRegister, IBlockMatrixStabilizer, IHasTileRendererModel {
    public static final String[] SUB_NAMES = {"%s"};
    /**
     * Read in the constructor, so later changes do not affect this block.
     */
    public static int AMOUNT_TIERS = 1;

    public BlockMatrixStabilizer() {
        super("matrix_stabilizer", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3.0F);
        addTile(TileMatrixStabilizer.class, "TileMatrixStabilizer");
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public int getStrength() {
        // Reads the config field on each call, so a changed config value is seen without
        // rebuilding the block.
        return ThaumcraftAddonConfig.MatrixStabilizer.strength;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileMatrixStabilizer();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void clientRegister() {
        // Client-only, as marked, because it registers rendering for the tile class.
        ObjModelUtils.registerTileEntityRenderer(this, TileMatrixStabilizer.class);
    }

    @Override
    @Nonnull
    @SideOnly(Side.CLIENT)
    public Class<TileMatrixStabilizerRenderer> getSpecialRendererClass() {
        // Names the renderer class to use for this block's tile.
        return TileMatrixStabilizerRenderer.class;
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public String getPath() {
        // The same string as the block name given to the superclass constructor.
        return "matrix_stabilizer";
    }
}
