/*
 * Four-tier compressor block in which each metadata value becomes a TileCompressor of that tier,
 * and each tier's texture name is formatted from its number. The sub-name array has one entry per
 * tier, so AMOUNT_TIERS and subNames must stay the same length.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCompressor;

public class BlockCompressor extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 4;
	public static final String[] subNames = {"%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4"};

	public BlockCompressor() {
		super("metaCompressor", AMOUNT_TIERS, subNames);

		this.func_149711_c(3f);

		addTile(TileCompressor.class, "TileCompressor");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}
	@SideOnly(Side.CLIENT)
	@Override
	protected String getTextureName(int tier) {
		// Appends the tier number, so tier 3 gives blockCompressor_3.
		return String.format("blockCompressor_%s", tier);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileCompressor(meta);
	}
}
