/*
 * Declares a server-to-client packet with no fields; when a client receives it, onReceive empties
 * the client-side price store held by the PricesHelper singleton.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.metatweaker.prices.client.PricesHelper;

@ElegantPacket
public class S2CClearPrices implements ServerToClientPacket {
    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft client) {
        PricesHelper.getInstance().clear();
    }
}
