/*
 * Marks, through @PacketProviderMark, a provider that reports to the elegant networking library
 * the packet class C2SApplyEnergyNetworkSettings and the owning mod id metaadvanced for it.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SApplyEnergyNetworkSettingsProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SApplyEnergyNetworkSettings.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
