/*
 * Ties the S2CClearPrices packet class to the mod id "metatweaker" for the elegant networking
 * library, through a class marked @PacketProviderMark.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CClearPricesProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CClearPrices.class;
    }

    public String modid() {
        return "metatweaker";
    }
}
