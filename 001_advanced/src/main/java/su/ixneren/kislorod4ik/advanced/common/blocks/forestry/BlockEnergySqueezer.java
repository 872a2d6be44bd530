/*
 * Declares the four-tier squeezer machine block. The constructor passes "energySqueezer", the tier
 * count and the name patterns to BaseBlockMachineModel, then registers TileEnergySqueezer and the
 * machine-model item block. getBlockEntity builds the tile from metadata, and clientRegister
 * provides the squeezer model and its animated renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileEnergySqueezer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockEnergySqueezer extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Each of the four entries carries a %s placeholder; their count matches AMOUNT_TIERS.
     */
    public final static String[] subNames = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
    };
    /**
     * Static initialisation has already set this to 4 before any constructor reads it; later
     * changes do not affect an existing block.
     */
    public static int AMOUNT_TIERS = 4;

    public BlockEnergySqueezer() {
        super(
                "energySqueezer",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileEnergySqueezer.class, "TileEnergySqueezer");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is forwarded unchanged, e.g. metadata 1 gives new TileEnergySqueezer(1).
        return new TileEnergySqueezer(meta);
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_SQUEEZER);
        // The renderer is tied to the tile class, so every squeezer tier shares it.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEnergySqueezer.class, new AnimatedTileRenderer<>());
    }
}
