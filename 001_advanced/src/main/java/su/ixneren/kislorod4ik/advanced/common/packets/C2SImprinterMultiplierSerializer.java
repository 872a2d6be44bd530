/*
 * Converts a C2SImprinterMultiplier to bytes and back. The public calls pass through a Generic
 * step to a Concretic step, and that step handles the single int field.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SImprinterMultiplier.class)
public class C2SImprinterMultiplierSerializer implements ISerializer<C2SImprinterMultiplier> {

    @Override
    public void serialize(C2SImprinterMultiplier value, ByteBuf acc) {
        serialize_C2SImprinterMultiplier_Generic(value, acc);
    }

    @Override
    public C2SImprinterMultiplier unserialize(ByteBuf buf) {
        return unserialize_C2SImprinterMultiplier_Generic(buf);
    }
    
    void serialize_C2SImprinterMultiplier_Generic(C2SImprinterMultiplier value, ByteBuf acc) {
        serialize_C2SImprinterMultiplier_Concretic(value, acc);
    }

    C2SImprinterMultiplier unserialize_C2SImprinterMultiplier_Generic(ByteBuf buf) {
        return unserialize_C2SImprinterMultiplier_Concretic(buf);
    }
    
    /**
     * Only the multiplier is written. Its int form must match the read in the Concretic
     * unserialize below.
     */
    void serialize_C2SImprinterMultiplier_Concretic(C2SImprinterMultiplier value, ByteBuf acc) {
        serialize_Int_Generic(value.getMultiplier(), acc);
    }

    /**
     * A new packet is built from the one int read. Reading more or fewer values than were written
     * would misalign the buffer.
     */
    C2SImprinterMultiplier unserialize_C2SImprinterMultiplier_Concretic(ByteBuf buf) {
        C2SImprinterMultiplier value = new C2SImprinterMultiplier(
            unserialize_Int_Generic(buf));
        return value;
    }
}
