// Stand-in for IC2's INetworkClientTileEntityEventListener: receives client-sent tile events (GUI buttons) on the server.
package ic2.api.network;

import net.minecraft.entity.player.EntityPlayer;

public interface INetworkClientTileEntityEventListener {
    void onNetworkEvent(EntityPlayer player, int event);
}
