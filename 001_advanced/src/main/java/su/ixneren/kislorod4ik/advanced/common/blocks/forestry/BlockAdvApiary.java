/*
 * Declares the four-tier apiary machine block. The constructor passes the registry name, the tier
 * count and the name patterns to BaseBlockMachineModel, then attaches TileAdvApiary and the
 * machine-model item block. getBlockEntity builds a tile from the placed block's metadata, and
 * clientRegister supplies the model and renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.TileAdvApiary;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockAdvApiary extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Read only while the constructor runs, so changing this non-final value later leaves an
     * existing block unchanged; it matches the four entries of subNames.
     */
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
    };

    public BlockAdvApiary() {
        super(
                "metaAdvApiary",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileAdvApiary.class, "TileAdvApiary");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata goes through unchanged, so a block with metadata 2 yields new
        // TileAdvApiary(2).
        return new TileAdvApiary(meta);
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_APIARY);
        // The renderer is bound to the tile class, so all four tiers share this one
        // AnimatedTileRenderer instance.
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvApiary.class, new AnimatedTileRenderer<>());
    }
}
