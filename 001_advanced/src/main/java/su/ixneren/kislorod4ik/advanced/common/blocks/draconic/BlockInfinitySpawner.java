/*
 * Builds a multiblock whose meta 0 is the spawner core and whose other metas are nozzles. Both
 * tile classes are registered in the constructor, and getBlockEntity picks between them by meta.
 * Right-clicking goes through the base activation, except on the server when the player holds an
 * engineer's key. On the client, clientRegister sets the shared model and binds a special renderer
 * to the core tile only.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.draconic;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.client.render.TileInfinitySpawnerRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawnerNozzle;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class BlockInfinitySpawner extends MetaBaseMultiBlock {

    public BlockInfinitySpawner() {
        super("block_infinity_spawner");

        // Both tiles must be registered, since getBlockEntity can return either one.
        addTile(TileInfinitySpawner.class, "TileInfinitySpawner");
        addTile(TileInfinitySpawnerNozzle.class, "TileInfinitySpawnerNozzle");

        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // On the server, a held engineer's key skips the default activation
        if (!world.field_72995_K) {
            // The null check comes first because a player with an empty hand has no item to test.
            // Returning false stops the call before super, so the base activation never runs for
            // the key. On the client the check is skipped and super still runs.
            if (player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey)
                return false;
        }
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only meta 0 becomes the core; every other meta, including out-of-range values, becomes a
        // nozzle.
        if (meta == 0) return new TileInfinitySpawner();
        return new TileInfinitySpawnerNozzle();
    }

    @Override
    public void clientRegister() {
        // The model is set before the renderer is bound; no renderer is bound to the nozzle tile
        // here.
        setModel(ClientProxy.MODEL_INFINITY_SPAWNER);
        ClientRegistry.bindTileEntitySpecialRenderer(TileInfinitySpawner.class, new TileInfinitySpawnerRenderer());
    }

    @Override
    public float getScale() {
        // Fixed scale value that this block hands back to its base class.
        return .24f;
    }
}
