/*
 * Supplies the S2COpenEnergyNetworkSetting class and the mod id metaadvanced to the elegant
 * networking library as a marked packet provider.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2COpenEnergyNetworkSettingProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through raw Class is unchecked.
        return (Class<? extends IByteBufSerializable>) (Class) S2COpenEnergyNetworkSetting.class;
    }

    public String modid() {
        return "metaadvanced";
    }
}
