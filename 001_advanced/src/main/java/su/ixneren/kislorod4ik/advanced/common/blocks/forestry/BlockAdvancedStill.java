/*
 * Declares a single-tier still machine block backed by TileAdvancedStill. The constructor passes
 * one name pattern and a tier count of 1 to BaseBlockMachineModel, and it sets no creative tab
 * here, unlike its sibling blocks. clientRegister binds the still model and an animated renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvancedStill;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockAdvancedStill extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Read once by the constructor; SUB_NAMES holds exactly one matching pattern.
     */
    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES = new String[]{"%s"};

    public BlockAdvancedStill() {
        super("block_advanced_still", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3f);
        addTile(TileAdvancedStill.class, "TileAdvancedStill");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // Metadata is forwarded as is, so metadata 0 yields new TileAdvancedStill(0).
        return new TileAdvancedStill(metadata);
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_ADVANCED_STILL);
        // One renderer instance is bound for the whole TileAdvancedStill class.
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedStill.class, new AnimatedTileRenderer<>());
    }
}
