/*
 * Marks, through @PacketProviderMark, a provider that reports to the elegant networking library
 * the packet class C2SCellLoader and the owning mod id metaadvanced.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SCellLoaderProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SCellLoader.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
