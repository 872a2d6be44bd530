/*
 * Declares the four-tier centrifuge machine block. The constructor hands the name "advCentrifuge",
 * the tier count and four name patterns to BaseBlockMachineModel, then registers TileAdvCentrifuge
 * and the machine-model item block. getBlockEntity creates a tile for a given metadata, and
 * clientRegister links the centrifuge model and an animated renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvCentrifuge;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockAdvCentrifuge extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Used only in the constructor call, so assigning this non-final field after construction has
     * no effect on the block; it equals the length of subNames.
     */
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
    };

    public BlockAdvCentrifuge() {
        super(
                "advCentrifuge",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileAdvCentrifuge.class, "TileAdvCentrifuge");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The tile receives the raw metadata, e.g. metadata 3 gives new TileAdvCentrifuge(3).
        return new TileAdvCentrifuge(meta);
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_ADV_CENTRIFUGE);
        // Binding is by tile class, so one renderer serves every tier of this block.
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvCentrifuge.class, new AnimatedTileRenderer<>());
    }
}
