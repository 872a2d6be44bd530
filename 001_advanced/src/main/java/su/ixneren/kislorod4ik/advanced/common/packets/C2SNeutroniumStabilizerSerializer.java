/*
 * Converts a C2SNeutroniumStabilizer to bytes and back. The public calls pass through a Generic
 * step to a Concretic step, and that step handles the one tank index.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SNeutroniumStabilizer.class)
public class C2SNeutroniumStabilizerSerializer implements ISerializer<C2SNeutroniumStabilizer> {

    @Override
    public void serialize(C2SNeutroniumStabilizer value, ByteBuf acc) {
        serialize_C2SNeutroniumStabilizer_Generic(value, acc);
    }

    @Override
    public C2SNeutroniumStabilizer unserialize(ByteBuf buf) {
        return unserialize_C2SNeutroniumStabilizer_Generic(buf);
    }
    
    void serialize_C2SNeutroniumStabilizer_Generic(C2SNeutroniumStabilizer value, ByteBuf acc) {
        serialize_C2SNeutroniumStabilizer_Concretic(value, acc);
    }

    C2SNeutroniumStabilizer unserialize_C2SNeutroniumStabilizer_Generic(ByteBuf buf) {
        return unserialize_C2SNeutroniumStabilizer_Concretic(buf);
    }
    
    void serialize_C2SNeutroniumStabilizer_Concretic(C2SNeutroniumStabilizer value, ByteBuf acc) {
        // Only tankID is written, as an int. Values other than 0 and 1 still travel, and the
        // server handler ignores them.
        serialize_Int_Generic(value.getTankID(), acc);
    }

    /**
     * One int is read into the constructor, matching the single write above.
     */
    C2SNeutroniumStabilizer unserialize_C2SNeutroniumStabilizer_Concretic(ByteBuf buf) {
        C2SNeutroniumStabilizer value = new C2SNeutroniumStabilizer(
            unserialize_Int_Generic(buf));
        return value;
    }
}
