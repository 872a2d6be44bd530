// Stand-in for Minecraft's NetHandlerPlayServer: the server player's connection; vanilla packets sent to it are dropped.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    public final NetworkManager field_147371_a = new NetworkManager();

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet packet) {
    }

    /**
     * This moves the player only; Minecraft also sends the client a position packet.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }
}
