package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.UUID;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

/**
 * Asks for the settings of the consumer at x, y, z in the network of the player's linked
 * distributor; the answer S2COpenEnergyNetworkSetting opens the settings screen.
 */
@Value
@ElegantPacket
public class C2SOpenEnergyNetworkSetting implements ClientToServerPacket {

    /**
     * The server does not look at networkUUID. It only echoes it back in the answer.
     */
    UUID networkUUID;
    int x;
    int y;
    int z;

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The network is found from the visualizer in the player's hand, not from the packet.
        TileEnergyDistributor distributor = TileEnergyDistributor.findLinked(player);
        if (distributor == null) return;
        EnergyConsumerKey key = new EnergyConsumerKey(x, y, z);
        // Keys the network does not know get no answer, so no screen opens.
        if (!distributor.hasConsumer(key)) return;
        ConsumerSetting setting = distributor.getConsumerSetting(key);
        new S2COpenEnergyNetworkSetting(networkUUID, x, y, z, setting).sendToPlayer(player);
    }
}
