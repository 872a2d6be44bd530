/*
 * Supplies C2SWirelessHub as the packet class for mod id metaadvanced, so the networking library
 * can register it with its serializer.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SWirelessHubProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SWirelessHub.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
