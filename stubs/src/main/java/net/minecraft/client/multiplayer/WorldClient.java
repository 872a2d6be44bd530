// Stand-in for Minecraft's WorldClient: the client view of the server world (same blocks, own tiles that get the server's description packet).
package net.minecraft.client.multiplayer;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class WorldClient extends World {
    private final WorldServer server;

    public WorldClient(WorldServer server) {
        super(server.getBlockStore(), new net.minecraft.world.WorldProvider(), server.func_72912_H().func_76065_j(), true);
        this.server = server;
        field_73011_w.setDimension(server.field_73011_w.field_76574_g);
        server.clientView = this;
    }

    @Override
    protected void onTileCreatedLazily(TileEntity te) {
        TileEntity serverTile = server.func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e);
        if (serverTile == null) return;
        // Taken straight from the server tile; Minecraft sends it over the network.
        Packet p = serverTile.func_145844_m();
        if (p instanceof S35PacketUpdateTileEntity s) te.onDataPacket(null, s);
    }
}
