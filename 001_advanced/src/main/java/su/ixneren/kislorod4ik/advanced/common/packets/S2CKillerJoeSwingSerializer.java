/*
 * Encodes an S2CKillerJoeSwing packet as three ints, x, y and z, and decodes them in the same
 * order. Serialize and unserialize each pass through a Generic method to a Concretic one, which
 * holds the field layout.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CKillerJoeSwing.class)
public class S2CKillerJoeSwingSerializer implements ISerializer<S2CKillerJoeSwing> {

    @Override
    public void serialize(S2CKillerJoeSwing value, ByteBuf acc) {
        serialize_S2CKillerJoeSwing_Generic(value, acc);
    }

    @Override
    public S2CKillerJoeSwing unserialize(ByteBuf buf) {
        return unserialize_S2CKillerJoeSwing_Generic(buf);
    }


    void serialize_S2CKillerJoeSwing_Generic(S2CKillerJoeSwing value, ByteBuf acc) {
        serialize_S2CKillerJoeSwing_Concretic(value, acc);
    }

    S2CKillerJoeSwing unserialize_S2CKillerJoeSwing_Generic(ByteBuf buf) {
        return unserialize_S2CKillerJoeSwing_Concretic(buf);
    }

    void serialize_S2CKillerJoeSwing_Concretic(S2CKillerJoeSwing value, ByteBuf acc) {
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    S2CKillerJoeSwing unserialize_S2CKillerJoeSwing_Concretic(ByteBuf buf) {
        // Constructor arguments are evaluated left to right, so the reads come back as x, y, z.
        // The constructor's parameters must stay in that order for the values to land in the right
        // fields.
        S2CKillerJoeSwing value = new S2CKillerJoeSwing(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }

}
