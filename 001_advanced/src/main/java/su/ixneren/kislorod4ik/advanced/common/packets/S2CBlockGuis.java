/*
 * Tells the client, with no payload, to flip OnTickHandler.NEED_CLOSE_ALL_GUIS.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.advanced.client.events.OnTickHandler;

@ElegantPacket
public class S2CBlockGuis implements ServerToClientPacket {

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // The flag is inverted, not set, so two of these packets in a row leave it as it was.
        OnTickHandler.NEED_CLOSE_ALL_GUIS = !OnTickHandler.NEED_CLOSE_ALL_GUIS;
    }
}
