/*
 * Ties UpdateClientBranchPacket to the mod id "metatweaker" for the networking library, through
 * the @PacketProviderMark annotation and the two IPacketProvider methods.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class UpdateClientBranchPacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return UpdateClientBranchPacket.class;
    }

    @Override
    public String modid() {
        return "metatweaker";
    }
}
