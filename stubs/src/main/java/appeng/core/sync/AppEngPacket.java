// Stand-in for AE2's AppEngPacket: an AE2 network packet handled on the server.
package appeng.core.sync;

import appeng.core.sync.network.INetworkInfo;

import net.minecraft.entity.player.EntityPlayer;

public abstract class AppEngPacket {
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {}
}
