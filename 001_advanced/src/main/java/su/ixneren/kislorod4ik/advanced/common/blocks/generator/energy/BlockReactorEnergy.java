/*
 * Defines a single-tier, model-based reactor block that always creates the same reactor tile
 * entity. On the client, clientRegister assigns the fluid reactor model and binds an animated
 * special renderer to that tile class. The item form of the block uses the model-aware item block
 * class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid.TileEnergyReactor;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockReactorEnergy extends BaseBlockMachineModel implements IMetaHasClientRegister {

    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES = new String[]{
        "%s"
    };

    public BlockReactorEnergy() {
        super("fluid_reactor_energy", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3f);

        addTile(TileEnergyReactor.class, "TileEnergyReactor");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored, so every placed block gets a fresh reactor tile of the one class.
        return new TileEnergyReactor();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_FLUID_REACTOR);
        // Binding is keyed by tile class, so this one renderer instance serves every reactor tile.
        ClientRegistry.bindTileEntitySpecialRenderer(
            TileEnergyReactor.class,
            new AnimatedTileRenderer<TileEnergyReactor>()
        );
    }
}
