/*
 * Defines a single-tier block backed by TileForgeRing. The constructor registers the tile and item
 * block classes with BaseBlockMachineModel, getBlockEntity builds the tile, and clientRegister
 * pairs ClientProxy.MODEL_FORGE_RING with an AnimatedTileRenderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.botania;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileForgeRing;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockForgeRing extends BaseBlockMachineModel implements IMetaHasClientRegister {

    /**
     * One tier, matching the single pattern in SUB_NAMES.
     */
    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES;

    static {
        // The lone "%s" pattern carries no tier suffix, unlike the multi-tier blocks' "%s.tierN".
        SUB_NAMES = new String[] { "%s" };
    }

    public BlockForgeRing() {
        super("forge_ring", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3f);

        addTile(TileForgeRing.class, "TileForgeRing");

        setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int tier) {
        // The tier argument is ignored because there is only one tier and TileForgeRing takes no
        // arguments.
        return new TileForgeRing();
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_FORGE_RING);
        ClientRegistry.bindTileEntitySpecialRenderer(TileForgeRing.class, new AnimatedTileRenderer<>());
    }

}
