// Stand-in for IC2's NetworkManager: a client tile event (GUI button) reaches the server tile at the same place, as INetworkClientTileEntityEventListener, with the server player.
package ic2.core.network;

import ic2.api.network.INetworkClientTileEntityEventListener;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class NetworkManager {
    public void initiateClientTileEntityEvent(TileEntity te, int event) {
        TileEntity target = te;
        EntityPlayer player = null;
        MinecraftServer server = MinecraftServer.func_71276_C();
        World world = te.func_145831_w();
        if (server != null) {
            if (world != null && world.field_72995_K) {
                World serverWorld = server.func_71218_a(world.field_73011_w.field_76574_g);
                if (serverWorld != null) target = serverWorld.func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e);
            }
            if (!server.func_71203_ab().field_72404_b.isEmpty()) player = server.func_71203_ab().field_72404_b.get(0);
        }
        if (target instanceof INetworkClientTileEntityEventListener listener) {
            listener.onNetworkEvent(player, event);
        }
    }
}
