/*
 * Supplies the C2SOpenEnergyNetworkSetting class and the mod id metaadvanced to the elegant
 * networking library as a marked packet provider.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SOpenEnergyNetworkSettingProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through raw Class is unchecked.
        return (Class<? extends IByteBufSerializable>) (Class) C2SOpenEnergyNetworkSetting.class;
    }

    public String modid() {
        return "metaadvanced";
    }
}
