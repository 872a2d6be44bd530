/*
 * Defines the assembly table block, backed by a TileAssemblyTable. It also implements BuildCraft's
 * ILaserTargetBlock, adding no methods here. The constructor calls the one-argument base
 * constructor, so no tier count or sub-name patterns are given, unlike the tiered blocks. It then
 * registers the tile and item block classes and passes TabMetaAdvanced.MACHINES and a set of
 * bounds to the inherited methods. clientRegister binds an AnimatedTileRenderer and sets
 * ClientProxy.MODEL_ASSEMBLY_TABLE.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.buildcraft;

import buildcraft.api.power.ILaserTargetBlock;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileAssemblyTable;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockMetaAssemblyTable extends BaseBlockMachineModel implements IMetaHasClientRegister,
        ILaserTargetBlock {

    public BlockMetaAssemblyTable() {
        super("assembly_table");

        func_149711_c(10f);
        func_149647_a(TabMetaAdvanced.MACHINES);
        addTile(TileAssemblyTable.class, "AssemblyTable");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        // The fifth argument is 0.5F, where the chest block uses 0.875F and other values sit at
        // the 0 to 1 extremes.
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
    }

    @Override
    public TileEntity getBlockEntity(int tier) {
        // The tier argument is ignored, and each call returns a new TileAssemblyTable.
        return new TileAssemblyTable();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_ASSEMBLY_TABLE);
        ClientRegistry.bindTileEntitySpecialRenderer(TileAssemblyTable.class, new AnimatedTileRenderer<>());
    }
}
