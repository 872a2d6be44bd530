/*
 * Declares the single-tier bee upgrade table block. The constructor passes one "%s" pattern to
 * BaseBlockMachineModel, registers TileUpgradeBeeTable and the machine-model item block, and
 * finally writes 0.6 into field_149756_F. getBlockEntity ignores metadata, and clientRegister
 * binds the bee-upgrade model and an animated renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileUpgradeBeeTable;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockUpgradeBeeTable extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * Read only in the constructor; matches the single pattern passed alongside it.
     */
    public static int AMOUNT_TIERS = 1;

    public BlockUpgradeBeeTable() {
        super(
                "upgradeBeeTable",
                AMOUNT_TIERS,
                new String[]{"%s"}
        );
        func_149711_c(3F);
        addTile(TileUpgradeBeeTable.class, "TileUpgradeBeeTable");
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
        // Assigned after the superclass constructor and the other setup calls, so none of those
        // earlier steps overwrite this value.
        field_149756_F = 0.6D;
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // Any metadata gives the same no-argument tile.
        return new TileUpgradeBeeTable();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_BEE_UPGRADE);
        // One renderer instance serves every TileUpgradeBeeTable.
        ClientRegistry.bindTileEntitySpecialRenderer(TileUpgradeBeeTable.class, new AnimatedTileRenderer<>());
    }
}
