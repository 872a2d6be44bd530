/*
 * Declares a server-to-client packet carrying a list of MinimalPriceData. On the client, onReceive
 * passes that list to the PricesHelper singleton's add method. S2CUpdatePricesSerializer writes
 * and reads the list.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.metatweaker.prices.client.PricesHelper;
import su.ixneren.kislorod4ik.metatweaker.prices.common.MinimalPriceData;

@ElegantPacket
@Value
public class S2CUpdatePrices implements ServerToClientPacket {

    List<MinimalPriceData> fragment;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft client) {
        PricesHelper.getInstance().add(fragment);
    }

}
