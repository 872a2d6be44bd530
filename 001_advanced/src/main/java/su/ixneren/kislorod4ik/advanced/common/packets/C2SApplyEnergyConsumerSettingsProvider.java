/*
 * Marks, through @PacketProviderMark, a provider that reports to the elegant networking library
 * the packet class C2SApplyEnergyConsumerSettings and the owning mod id metaadvanced for it.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SApplyEnergyConsumerSettingsProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SApplyEnergyConsumerSettings.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
