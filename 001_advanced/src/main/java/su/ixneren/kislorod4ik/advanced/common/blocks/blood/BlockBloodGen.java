/*
 * Defines a five-tier blood generator block drawn by models and an animated tile renderer. Each
 * tier's metadata is passed straight to its tile entity as the tier number.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.blood;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.blood.TileBloodGen;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockBloodGen extends BaseBlockMachineModel implements IMetaHasClientRegister {

    public static int AMOUNT_TIERS = 5;
    public static final String[] subNames = new String[]{"%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4", "%s.tier5"};

    public BlockBloodGen() {
        super("bloodGen", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0f);
        this.addTile(TileBloodGen.class, "TileBloodGen");
        this.setItemBlockClass(ItemBlockBaseMachineModel.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // No range check is done here, so metadata outside 0–4 still reaches the tile constructor
        // unchanged.
        return new TileBloodGen(meta);
    }

    @Override
    public void clientRegister() {
        // setModel is called once for each sub-name, in order. The call for index 4 (the fifth
        // tier, "%s.tier5") gets the Armok model, and indices 0–3 get the standard blood generator
        // model.
        for (int i = 0; i < subNames.length; ++i) {
            if (i == 4) {
                setModel(ClientProxy.MODEL_ARMOK_BLOOD_GEN);
            } else {
                setModel(ClientProxy.MODEL_BLOOD_GEN);
            }
        }
        ClientRegistry.bindTileEntitySpecialRenderer(TileBloodGen.class, new AnimatedTileRenderer<>());
    }

}
