/*
 * Writes an S2CBooling as its fov float followed by its inverseMouse boolean, and reads both back
 * into the all-fields constructor. Both public methods pass through the Generic and Concretic
 * steps.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = S2CBooling.class
)
public class S2CBoolingSerializer implements ISerializer<S2CBooling> {
    @Override
    public void serialize(S2CBooling value, final ByteBuf acc) {
        serialize_S2CBooling_Generic(value, acc);
    }

    @Override
    public S2CBooling unserialize(final ByteBuf buf) {
        return unserialize_S2CBooling_Generic(buf);
    }

    void serialize_S2CBooling_Generic(S2CBooling value, final ByteBuf acc) {
        serialize_S2CBooling_Concretic(value, acc);
    }

    S2CBooling unserialize_S2CBooling_Generic(final ByteBuf buf) {
        return unserialize_S2CBooling_Concretic(buf);
    }

    void serialize_S2CBooling_Concretic(S2CBooling value, final ByteBuf acc) {
        serialize_Float_Generic(value.getFov(), acc);
        serialize_Boolean_Generic(value.isInverseMouse(), acc);
    }

    S2CBooling unserialize_S2CBooling_Concretic(final ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the float is read before the
        // boolean, matching the write order above. Swapping the arguments would read the bytes in
        // the wrong order.
        S2CBooling value = new S2CBooling(unserialize_Float_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }
}
