/*
 * Defines a one-variant machine block that places an energy distributor tile and adds one fixed
 * tooltip line after the base lore. Client registration sets the distributor model and binds a
 * router renderer to the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.energynet;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.TileEnergyRouterRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;

public class BlockEnergyDistributor extends BaseBlockMachineModel implements IMetaHasClientRegister {

    public BlockEnergyDistributor() {
        super("energyDistributor");
        this.func_149711_c(3.0F);
        // Registers the single tile class that getBlockEntity always returns.
        addTile(TileEnergyDistributor.class, "TileEnergyDistributor");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public void addLore(ItemStack stack, List<String> list) {
        // Base lore is written first, and the line below is appended after it.
        super.addLore(stack, list);

        // This is the same Russian line as the amplifier's, saying it powers all machines within
        // one chunk.
        list.add("Запитывает все механизмы в радиусе 1 чанка");
    }

    @Override
    public TileEntity getBlockEntity(int i) {
        // Meta is not checked, so every variant gives a distributor tile.
        return new TileEnergyDistributor();
    }

    @Override
    public void clientRegister() {
        // Model first, then a router renderer of the type the amplifier block also binds.
        setModel(ModuleEnergyNet.MODEL_ENERGY_DISTRIBUTOR);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEnergyDistributor.class, new TileEnergyRouterRenderer());
    }
}
