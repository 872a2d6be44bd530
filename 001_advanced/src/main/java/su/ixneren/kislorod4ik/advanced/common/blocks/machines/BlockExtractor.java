/*
 * Four-tier extractor block in which metadata picks the tier of the TileExtractor that is created.
 * Texture names are blockExtractor_ followed by the tier number.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileExtractor;

public class BlockExtractor extends BaseBlockMachine {
	public static int AMOUNT_TIERS = 4;
	/**
	 * Four entries, one per tier, matching AMOUNT_TIERS of 4.
	 */
	public static final String[] subNames = {"%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4"};

	public BlockExtractor() {
		super("metaExtractor", AMOUNT_TIERS, subNames);

		this.func_149711_c(3f);

		addTile(TileExtractor.class, "TileExtractor");

		this.setItemBlockClass(ItemBlockBaseMachine.class);
	}
	@SideOnly(Side.CLIENT)
	@Override
	protected String getTextureName(int tier) {
		// Tier 1 yields blockExtractor_1.
		return String.format("blockExtractor_%s", tier);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileExtractor(meta);
	}
}
