/*
 * Marks, through @PacketProviderMark, a provider that reports to the elegant networking library
 * the packet class C2SChestClick and the owning mod id metaadvanced.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SChestClickProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SChestClick.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
