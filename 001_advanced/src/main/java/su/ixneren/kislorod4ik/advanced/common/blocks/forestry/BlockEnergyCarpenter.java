/*
 * Declares the single-tier carpenter machine block. The constructor passes one "%s" pattern to
 * BaseBlockMachineModel and registers TileEnergyCarpenter with the machine-model item block.
 * getBlockEntity creates a tile without using the metadata, and clientRegister sets the carpenter
 * model and binds an animated renderer to that tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileEnergyCarpenter;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockEnergyCarpenter extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Read only during construction and kept equal to the one-entry pattern array passed beside
     * it.
     */
    public static int AMOUNT_TIERS = 1;

    public BlockEnergyCarpenter() {
        super(
                "energyCarpenter",
                AMOUNT_TIERS,
                new String[]{"%s"}
        );
        func_149711_c(3F);
        addTile(TileEnergyCarpenter.class, "TileEnergyCarpenter");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // The metadata argument is ignored, so every metadata value produces the same no-argument
        // TileEnergyCarpenter.
        return new TileEnergyCarpenter();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_CARPENTER);
        // Bound per class, so all carpenter tiles render through this single AnimatedTileRenderer.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEnergyCarpenter.class, new AnimatedTileRenderer<>());
    }
}
