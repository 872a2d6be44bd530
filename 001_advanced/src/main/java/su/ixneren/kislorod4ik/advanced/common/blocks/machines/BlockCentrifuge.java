/*
 * Single-tier centrifuge block whose tile class TileCentrifuge is registered under the id
 * TileCentrifugeMixed. getBlockEntity ignores metadata and always returns a new TileCentrifuge.
 * Icons are loaded from two unstitched paths, and getTextureName returns an empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCentrifuge;

public class BlockCentrifuge extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 1;
	public static final String[] SUB_NAMES = {
			"%s"
	};

	public BlockCentrifuge() {
		super("block_centrifuge_mixed", AMOUNT_TIERS, SUB_NAMES);
		this.func_149711_c(3f);

		addTile(TileCentrifuge.class, "TileCentrifugeMixed");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileCentrifuge();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister par1IIconRegister)
	{
		textures = new IIcon[1][12];
		String idle = "metaadvanced:centrifuge_mixed/idle";
		String active = "metaadvanced:centrifuge_mixed/active";
		// The idle and active paths both sit under the centrifuge_mixed folder and are passed idle
		// first. Row 0 takes the array that registerNoStitchedIcons builds from them.
		textures[0] = registerNoStitchedIcons(par1IIconRegister, idle, active);
	}
	@Override
	protected String getTextureName(int tier) {
		return "";
	}
}
