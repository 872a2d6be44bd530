/*
 * Single-tier machine block for the advanced electrolyzer. Its constructor registers
 * TileAdvancedElectrolyzer and the ItemBlockBaseMachine item class, and each placed block gets a
 * tile built from its metadata. Icons come from one unstitched texture path, while getTextureName
 * just returns an empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedElectrolyzer;

public class BlockAdvancedElectrolyzer extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 1;
	public static final String[] SUB_NAMES = {
			"%s"
	};

	public BlockAdvancedElectrolyzer() {
		super("block_advanced_electrolyzer", AMOUNT_TIERS, SUB_NAMES);
		this.func_149711_c(3f);

		addTile(TileAdvancedElectrolyzer.class, "TileAdvancedElectrolyzer");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileAdvancedElectrolyzer(meta);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister par1IIconRegister)
	{
		// The array has one row, matching AMOUNT_TIERS of 1. Row 0 is then replaced by whatever
		// array registerNoStitchedIcons returns.
		textures = new IIcon[1][12];
		textures[0] = registerNoStitchedIcons(par1IIconRegister, "metaadvanced:advanced_electrolyzer");
	}
	@Override
	protected String getTextureName(int tier) {
		return "";
	}
}
