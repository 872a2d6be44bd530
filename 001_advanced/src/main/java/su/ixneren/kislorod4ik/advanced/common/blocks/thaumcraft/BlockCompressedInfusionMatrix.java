/*
 * Registers a single-tier machine block, drawn from a model, that creates an infusion-matrix tile
 * and uses its own item-block class. Client setup attaches the model and an animated renderer to
 * that tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockCompressedMatrix;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockCompressedInfusionMatrix extends BaseBlockMachineModel implements IMetaHasClientRegister {

    /**
     * Read once by the constructor, so changing it later does not alter an already built block.
     */
    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES = {"%s"};

    public BlockCompressedInfusionMatrix() {
        super("block_compressed_infusion_matrix", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3.0F);

        addTile(TileCompressedInfusionMatrix.class, "TileCompressedInfusionMatrix");

        setItemBlockClass(ItemBlockCompressedMatrix.class);

        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Every metadata yields the same tile type.
        return new TileCompressedInfusionMatrix();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_COMPRESSED_INFUSION_MATRIX);
        // Uses the client-only renderer registry, so clientRegister must run only during client
        // setup.
        ClientRegistry.bindTileEntitySpecialRenderer(TileCompressedInfusionMatrix.class, new AnimatedTileRenderer<TileCompressedInfusionMatrix>());
    }
}
