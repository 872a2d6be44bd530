/*
 * Ties the C2SNeedPrices packet class to the mod id "metatweaker" for the elegant networking
 * library, through a class marked @PacketProviderMark.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SNeedPricesProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SNeedPrices.class;
    }

    public String modid() {
        // The same id string is returned by the S2CClearPrices and S2CUpdatePrices providers, so
        // all three packets are registered under one mod id.
        return "metatweaker";
    }
}
