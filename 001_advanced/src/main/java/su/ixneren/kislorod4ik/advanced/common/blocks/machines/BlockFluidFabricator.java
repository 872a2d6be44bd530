/*
 * Single-tier fluid fabricator block whose getBlockEntity ignores metadata and always returns a
 * new no-argument TileFluidFabricator. Icons come from an idle and an active texture under
 * machines/fluid_fabricator, loaded without stitching, while getTextureName returns an empty
 * string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidFabricator;

public class BlockFluidFabricator extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 1;
	public static final String[] SUB_NAMES = {
			"%s"
	};

	public BlockFluidFabricator() {
		super("block_fluid_fabricator", AMOUNT_TIERS, SUB_NAMES);
		this.func_149711_c(3f);

		addTile(TileFluidFabricator.class, "TileFluidFabricator");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileFluidFabricator();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister par1IIconRegister)
	{
		// A single row matches AMOUNT_TIERS of 1. Row 0 is replaced by the array that
		// registerNoStitchedIcons builds from the two paths.
		textures = new IIcon[1][12];
		String idle = "metaadvanced:machines/fluid_fabricator/idle";
		String active = "metaadvanced:machines/fluid_fabricator/active";
		textures[0] = registerNoStitchedIcons(par1IIconRegister, idle, active);
	}
	@Override
	protected String getTextureName(int tier) {
		return "";
	}
}
