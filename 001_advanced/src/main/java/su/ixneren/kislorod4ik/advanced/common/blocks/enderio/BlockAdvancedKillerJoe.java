/*
 * Defines a single-tier machine block with no icon textures, whose appearance comes from a tile
 * renderer with an OBJ model. The constructor registers one tile class, and getBlockEntity returns
 * that tile for any meta. The texture and icon overrides supply an empty name, register nothing
 * and return a null icon, and the boolean overrides all return false. Through
 * IHasTileRendererModel the block also names a renderer class and a model path, and clientRegister
 * passes this block to ObjModelUtils for the tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.enderio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.render.TileAdvancedKillerJoeRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.model.ObjModelUtils;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.IHasTileRendererModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

public class BlockAdvancedKillerJoe extends BaseBlockMachine implements IMetaHasClientRegister, IHasTileRendererModel {

    /**
     * A single pattern, which matches AMOUNT_TIERS being 1.
     */
    public static final String[] SUB_NAMES = {
        "%s",
    };

    public static int AMOUNT_TIERS = 1;

    public BlockAdvancedKillerJoe() {
        // The tier count and name array are handed to the base, so they should stay the same
        // length.
        super("block_advanced_killer_joe", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3.0F);
        addTile(TileAdvancedKillerJoe.class, "TileAdvancedKillerJoe");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack) {
        // Delegates placement unchanged to the base machine.
        super.func_149689_a(world, x, y, z, placer, itemStack);
    }

    @Override
    public TileEntity getBlockEntity(int i) {
        // The meta is ignored, so every variant gets the same tile.
        return new TileAdvancedKillerJoe();
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int meta) {
        // An empty texture name, since this block has no icon textures.
        return "";
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister) {

    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public boolean func_149721_r() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void clientRegister() {
        // This block is passed in as the IHasTileRendererModel that supplies the renderer class
        // and model path below.
        ObjModelUtils.registerTileEntityRenderer(this, TileAdvancedKillerJoe.class);
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public Class<TileAdvancedKillerJoeRenderer> getSpecialRendererClass() {
        // The renderer class for the tile, declared for IHasTileRendererModel.
        return TileAdvancedKillerJoeRenderer.class;
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public String getPath() {
        // A model path without extension, returned to IHasTileRendererModel users.
        return "advanced_killer_joe";
    }
}
