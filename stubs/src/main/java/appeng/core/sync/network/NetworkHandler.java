// Stand-in for AE2's NetworkHandler: a packet sent to the server is handled there at once, with the server player.
package appeng.core.sync.network;

import appeng.core.sync.AppEngPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class NetworkHandler {
    public static NetworkHandler instance = new NetworkHandler();

    public void sendToServer(AppEngPacket message) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // First online player here; AE2 uses the sender.
        EntityPlayer player = server == null || server.func_71203_ab().field_72404_b.isEmpty() ? null : server.func_71203_ab().field_72404_b.get(0);
        message.serverPacketData(null, message, player);
    }
}
