/*
 * Defines a six-tier block in which each tier is backed by a TileEuclideanGen built with that
 * tier's number. The constructor hands the tier count and the subNames patterns to
 * BaseBlockMachineModel, then registers the tile class and the item block class. getBlockEntity is
 * the per-tier factory. clientRegister attaches ClientProxy.MODEL_EUCLIDEAN and binds an
 * AnimatedTileRenderer to the tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.botania;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileEuclideanGen;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockEuclideanGen extends BaseBlockMachineModel implements IMetaHasClientRegister {

    /**
     * Kept equal to the six entries of subNames, since the constructor passes both to the base
     * class.
     */
    public static int AMOUNT_TIERS = 6;

    public static final String[] subNames = { "%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4", "%s.tier5", "%s.tier6" };

    public BlockEuclideanGen() {
        super("euclideanGen", AMOUNT_TIERS, subNames);
        func_149711_c(3f);

        addTile(TileEuclideanGen.class, "TileEuclideanGen");

        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int tier) {
        // The tier chosen by the base class goes straight into the tile, so tier 0 through 5 each
        // get their own TileEuclideanGen.
        return new TileEuclideanGen(tier);
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_EUCLIDEAN);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEuclideanGen.class, new AnimatedTileRenderer<>());
    }

}
