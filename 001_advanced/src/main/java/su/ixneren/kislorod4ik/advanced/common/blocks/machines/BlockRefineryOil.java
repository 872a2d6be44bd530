/*
 * Registers a single-tier, model-rendered oil refinery block whose metadata is passed to
 * TileRefineryOil. On the client the block takes the refinery model, and a generic
 * AnimatedTileRenderer is bound to the tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileRefineryOil;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockRefineryOil extends BaseBlockMachineModel implements IMetaHasClientRegister {
    public static int AMOUNT_TIERS = 1;
    /**
     * The single "%s" pattern matches the one tier in AMOUNT_TIERS.
     */
    public static final String[] SUB_NAMES = new String[]{
            "%s",
    };

    public BlockRefineryOil() {
        super("block_refinery_oil", AMOUNT_TIERS, SUB_NAMES);
        this.func_149711_c(3.0F);
        addTile(TileRefineryOil.class, "TileRefineryOil");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata is forwarded unchanged, although only one tier is declared above.
        return new TileRefineryOil(meta);
    }

    @Override
    public void clientRegister() {
        // The model is set here on the client, so server-side code in this class never touches it.
        setModel(ClientProxy.MODEL_REFINERY_OIL);
        ClientRegistry.bindTileEntitySpecialRenderer(TileRefineryOil.class, new AnimatedTileRenderer<>());
    }
}
