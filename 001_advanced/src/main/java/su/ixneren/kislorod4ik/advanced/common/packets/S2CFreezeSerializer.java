/*
 * Encodes an S2CFreeze packet as a single long taken from getTime, and decodes it back by passing
 * that long to the constructor.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CFreeze.class)
public class S2CFreezeSerializer implements ISerializer<S2CFreeze> {

    @Override
    public void serialize(S2CFreeze value, ByteBuf acc) {
        serialize_S2CFreeze_Generic(value, acc);
    }

    @Override
    public S2CFreeze unserialize(ByteBuf buf) {
        return unserialize_S2CFreeze_Generic(buf);
    }


    void serialize_S2CFreeze_Generic(S2CFreeze value, ByteBuf acc) {
        serialize_S2CFreeze_Concretic(value, acc);
    }

    S2CFreeze unserialize_S2CFreeze_Generic(ByteBuf buf) {
        return unserialize_S2CFreeze_Concretic(buf);
    }

    /**
     * The time is the packet's only field, so the wire form is just this one long, with no length
     * or tag before it.
     */
    void serialize_S2CFreeze_Concretic(S2CFreeze value, ByteBuf acc) {
        serialize_Long_Generic(value.getTime(), acc);
    }

    S2CFreeze unserialize_S2CFreeze_Concretic(ByteBuf buf) {
        S2CFreeze value = new S2CFreeze(unserialize_Long_Generic(buf));
        return value;
    }

}
