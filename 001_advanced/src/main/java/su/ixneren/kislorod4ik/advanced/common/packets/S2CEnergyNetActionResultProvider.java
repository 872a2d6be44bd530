/*
 * Registers S2CEnergyNetActionResult with the networking library under the mod id "metaadvanced",
 * so the library can find this packet class for that mod.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CEnergyNetActionResultProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CEnergyNetActionResult.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
