/*
 * Defines the infinity chip fabric as a MetaBaseMultiBlock. Whether Modules.THAUMCRAFT reports its
 * module as loaded decides which of two tile class pairs is used. The check is repeated in the
 * constructor, getBlockEntity and clientRegister, so all three choose the same family. Value 0
 * builds the main tile and any other value builds a nozzle tile. On the server, activation is
 * refused while the player holds an EngineersKey. A scale of 0.33f is reported to the base class
 * through getScale.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileChipFabricInfinityHTRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.TileChipFabricInfinityRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.TileChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.TileChipFabricInfinityNozzle;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockChipFabricInfinity extends MetaBaseMultiBlock {


    public BlockChipFabricInfinity() {
        super("block_chip_fabric_infinity", 1, new String[] { "%s" });

        // Both branches register their classes under the same two ids, "TileChipFabricInfinity"
        // and "TileChipFabricInfinityNozzle", so the stored names do not depend on which family is
        // active.
        if (Modules.THAUMCRAFT.isLoaded()) {
            addTile(TileChipFabricInfinity.class, "TileChipFabricInfinity");


            addTile(TileChipFabricInfinityNozzle.class, "TileChipFabricInfinityNozzle");
        } else {
            // The hitech classes are written out in full because their simple names are the same
            // as the imported Thaumcraft-branch classes.
            addTile(
                    su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinity.class,
                    "TileChipFabricInfinity");


            addTile(
                    su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinityNozzle.class,
                    "TileChipFabricInfinityNozzle");
        }

        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX,
            float subY, float subZ) {
        // The key check runs only when world.field_72995_K is false. Otherwise, and when the held
        // item is not an EngineersKey, the call goes to the base implementation.
        if (!world.field_72995_K) {
            // The held stack is null-checked before its item field is read, so an empty hand falls
            // through to the base call.
            if ((player.func_71045_bC() != null) && (player.func_71045_bC().field_151002_e instanceof EngineersKey))
                return false;
        }
        return super.func_149727_a(world, x, y, z, player, side, subX, subY, subZ);
    }

    @Override
    public TileEntity getBlockEntity(int amountTier) {
        if (Modules.THAUMCRAFT.isLoaded()) {
            // Zero picks the main tile. Every other value, including any past the single declared
            // tier, gives a nozzle.
            if (amountTier == 0) {
                return new TileChipFabricInfinity();
            } else
                return new TileChipFabricInfinityNozzle();
        } else {
            if (amountTier == 0) {
                return new su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinity();
            } else
                return new su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinityNozzle();
        }
    }

    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_CHIP_FABRIC_INFINITY);
        // Only the main tile class gets a special renderer in either branch, and the nozzle
        // classes get none here.
        if (Modules.THAUMCRAFT.isLoaded()) {
            ClientRegistry.bindTileEntitySpecialRenderer(TileChipFabricInfinity.class,
                    new TileChipFabricInfinityRenderer());
        } else {
            ClientRegistry.bindTileEntitySpecialRenderer(
                    su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinity.class,
                    new TileChipFabricInfinityHTRenderer());
        }
    }

    @Override
    public float getScale() {
        // A fixed value, the same for every tier and for both tile families.
        return 0.33f;
    }

}
