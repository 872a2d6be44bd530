/*
 * Tells the elegant networking library, through the marker annotation and these getters, that
 * C2SFluidTankTransfer is a packet of mod id metaadvanced.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SFluidTankTransferProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SFluidTankTransfer.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
