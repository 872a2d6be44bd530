/*
 * Declares a client-to-server packet with no fields, so it carries no data; on the server,
 * onReceive is given the player who sent it.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
public class C2SNeedPrices implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP entity) {
    }
}
