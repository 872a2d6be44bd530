// Stand-in for ElegantNetworking's ClientToServerPacket: a packet the client sends; the server handles it with its player.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.ElegantNetworking;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
