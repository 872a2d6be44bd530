/*
 * Single-tier coolant factory block that creates a TileCoolantFactory from each block's metadata
 * and uses ItemBlockBaseMachine as its item form.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCoolantFactory;

public class BlockCoolantFactory extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 1;
	public static final String[] subNames = {"%s"};

	public BlockCoolantFactory() {
		super("metaCoolantFactory", AMOUNT_TIERS, subNames);

		this.func_149711_c(3f);

		addTile(TileCoolantFactory.class, "TileCoolantFactory");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}
	@SideOnly(Side.CLIENT)
	@Override
	protected String getTextureName(int tier) {
		// With one tier only one name is produced; tier 0 would format to blockCoolantFactory_0.
		return String.format("blockCoolantFactory_%s", tier);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileCoolantFactory(meta);
	}
}
