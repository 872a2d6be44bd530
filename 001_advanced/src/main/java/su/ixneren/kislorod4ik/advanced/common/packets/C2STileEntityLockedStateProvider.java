/*
 * Names C2STileEntityLockedState as the packet class this provider supplies, registered under mod
 * id metaadvanced for the networking library.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2STileEntityLockedStateProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2STileEntityLockedState.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
