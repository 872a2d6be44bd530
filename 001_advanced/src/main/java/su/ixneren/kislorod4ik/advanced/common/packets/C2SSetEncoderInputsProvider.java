/*
 * Reports C2SSetEncoderInputs as its packet class under mod id metaadvanced, through the
 * IPacketProvider interface that the networking library reads.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SSetEncoderInputsProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SSetEncoderInputs.class;
    }

    @Override
    public String modid() {
        return "metaadvanced";
    }
}
