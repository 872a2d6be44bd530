/*
 * Pairs the S2CFreeze packet class with the mod id "metaadvanced" for the networking library,
 * through the IPacketProvider methods, on a class marked with @PacketProviderMark.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CFreezeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CFreeze.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
