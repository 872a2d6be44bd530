/*
 * Single-tier advanced vat block built on BaseBlockMachineModel, so it draws no block icons and
 * relies on a model plus a tile renderer set up in clientRegister. Each placed block gets a
 * TileAdvancedVat constructed from its metadata, and the item form uses ItemBlockBaseMachineModel.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedVat;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockAdvancedVat extends BaseBlockMachineModel implements IMetaHasClientRegister {
	public static int AMOUNT_TIERS = 1;
	public static final String[] subNames = {"%s"};

	public BlockAdvancedVat() {
		super("advancedVat", AMOUNT_TIERS, subNames);

		this.func_149711_c(3f);

		addTile(TileAdvancedVat.class, "TileAdvancedVat");

		this.setItemBlockClass(ItemBlockBaseMachineModel.class);
	}

	@Override
	public TileEntity getBlockEntity(int meta) {
		return new TileAdvancedVat(meta);
	}

	@Override
	public void clientRegister() {
		setModel(ClientProxy.MODEL_ADVANCED_VAT);
		// Binds a fresh AnimatedTileRenderer, with its type argument inferred, to TileAdvancedVat
		// once the model is set.
		ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedVat.class, new AnimatedTileRenderer<>());

	}
}
