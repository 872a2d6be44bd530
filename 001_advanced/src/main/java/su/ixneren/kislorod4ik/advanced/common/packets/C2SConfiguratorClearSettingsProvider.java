/*
 * Tells the elegant networking library, through the marker annotation and these two getters, that
 * C2SConfiguratorClearSettings is a packet of mod id metaadvanced.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SConfiguratorClearSettingsProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SConfiguratorClearSettings.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
