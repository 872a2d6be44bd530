/*
 * Links the C2SKillerJoePickUpXp packet class to the mod id "metaadvanced" for the Elegant
 * Networking library, which reads both values from this marked provider.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SKillerJoePickUpXpProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SKillerJoePickUpXp.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
