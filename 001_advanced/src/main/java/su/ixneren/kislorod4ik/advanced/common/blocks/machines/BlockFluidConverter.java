/*
 * Single-tier fluid converter block that creates a TileFluidConverter from metadata. Its icons
 * come from one unstitched texture whose path is built from the block's name field, and
 * getTextureName just returns an empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidConverter;

public class BlockFluidConverter extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 1;
	public static final String[] SUB_NAMES = {
			"%s"
	};

	public BlockFluidConverter() {
		super("block_fluid_converter", AMOUNT_TIERS, SUB_NAMES);
		this.func_149711_c(3f);

		addTile(TileFluidConverter.class, "TileFluidConverter");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileFluidConverter(meta);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister par1IIconRegister)
	{
		textures = new IIcon[1][12];
		// The path is metaadvanced:machines/ followed by this.name, so renaming the block changes
		// where its texture is looked up.
		textures[0] = registerNoStitchedIcons(par1IIconRegister, "metaadvanced:machines/" + this.name);
	}
	@SideOnly(Side.CLIENT)
	@Override
	protected String getTextureName(int tier) {
		return "";
	}
}
