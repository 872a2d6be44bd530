// Stand-in for ElegantNetworking's ServerToClientPacket: a packet the server sends; the client handles it with Minecraft.
package hohserg.elegant.networking.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import hohserg.elegant.networking.ElegantNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public interface ServerToClientPacket extends IByteBufSerializable {
    @SideOnly(Side.CLIENT)
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendToClient(this, player);
    }

    default void sendToClients() {
        ElegantNetworking.sendToClient(this, null);
    }

    default void sendPacketToAllAround(World world, double x, double y, double z, double range) {
        ElegantNetworking.sendToAllAround(this, world, x, y, z, range);
    }

    /**
     * The world argument is ignored: this stub reaches every player, not only those in that
     * world's dimension.
     */
    default void sendToDimension(World world) {
        ElegantNetworking.sendToClient(this, null);
    }
}
