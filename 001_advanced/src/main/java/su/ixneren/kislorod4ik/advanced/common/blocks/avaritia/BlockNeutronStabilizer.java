/*
 * Defines a single-tier block for the neutronium stabilizer. It is rendered through a model plus a
 * tile-entity special renderer instead of block icons.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.avaritia;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.TileNeutronStabilizerRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockNeutronStabilizer extends BaseBlockMachineModel implements IMetaHasClientRegister {

    public static final String[] SUB_NAMES = new String[]{"%s"};
    /**
     * The value is read once, when the constructor runs. Changing it afterwards does not change
     * the tier count of a block that already exists.
     */
    public static int AMOUNT_TIERS = 1;

    public BlockNeutronStabilizer() {
        super("block_neutron_stabilizer", AMOUNT_TIERS, SUB_NAMES);
        this.func_149711_c(3.0f);
        this.addTile(TileNeutroniumStabilizer.class, "TileNeutroniumStabilizer");
        this.setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored here, so every placed variant gets a stabilizer tile.
        return new TileNeutroniumStabilizer();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_NEUTRON_STABILIZER);
        ClientRegistry.bindTileEntitySpecialRenderer(TileNeutroniumStabilizer.class, new TileNeutronStabilizerRenderer());
    }

    @Override
    protected String getTextureName(int tier) {
        // Returns an empty name, since this block is drawn by its model and renderer.
        return "";
    }
}
