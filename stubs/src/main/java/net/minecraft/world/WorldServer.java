// Stand-in for Minecraft's WorldServer: the server world; marking a block for update syncs its tile to the client view, as does IC2's per-tick field sync.
package net.minecraft.world;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

public class WorldServer extends World {
    private final MinecraftServer server;
    /** The client world that views this one (set by the launcher), or null. */
    public World clientView;

    public WorldServer(MinecraftServer server, String name, int dimension) {
        super(new BlockStore(), new WorldProvider(), name, false);
        this.server = server;
        field_73011_w.setDimension(dimension);
    }

    public BlockStore getBlockStore() {
        return store;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public void func_147471_g(int x, int y, int z) {
        if (clientView == null) return;
        TileEntity te = func_147438_o(x, y, z);
        TileEntity client = clientView.tiles.get(key(x, y, z));
        if (te == null || client == null) return;
        Packet p = te.func_145844_m();
        if (p instanceof S35PacketUpdateTileEntity s) client.onDataPacket(null, s);
    }

    /** IC2's field sync: each server tile's networked fields that changed reach its client copy, if it has one. */
    public void syncNetworkedFields() {
        if (clientView == null) return;
        for (java.util.Map.Entry<Long, TileEntity> e : new java.util.ArrayList<>(tiles.entrySet())) {
            TileEntity client = clientView.tiles.get(e.getKey());
            if (client != null && !client.func_145837_r() && !e.getValue().func_145837_r())
                ic2.core.network.NetworkManager.updateNetworkedFields(e.getValue(), client);
        }
    }

    /** The client view's copy of the tile at x,y,z, if it has one (none is made). */
    public TileEntity clientTile(int x, int y, int z) {
        return clientView == null ? null : clientView.tiles.get(key(x, y, z));
    }

    public final net.minecraft.world.gen.ChunkProviderServer field_73059_b = new net.minecraft.world.gen.ChunkProviderServer(this);

    private final net.minecraft.entity.EntityTracker entityTracker = new net.minecraft.entity.EntityTracker();

    public net.minecraft.entity.EntityTracker func_73040_p() {
        return entityTracker;
    }

    /** Vanilla moves the entity between chunks and ticks it; entities are not chunked or ticked here. */
    public void func_72866_a(net.minecraft.entity.Entity entity, boolean force) {
    }

    /**
     * Empty, so unlike Minecraft nothing is ticked here.
     */
    public void func_72939_s() {
    }

    public void func_72973_f(net.minecraft.entity.player.EntityPlayerMP player) {
        field_72996_f.remove(player);
        field_73010_i.remove(player);
    }
}
