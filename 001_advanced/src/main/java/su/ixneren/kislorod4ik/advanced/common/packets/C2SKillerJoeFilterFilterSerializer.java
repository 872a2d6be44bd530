/*
 * Converts a C2SKillerJoeFilterFilter to bytes and back. The packet has no fields, so it is sent
 * as an empty body, and its arrival alone is the message.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SKillerJoeFilterFilter.class)
public class C2SKillerJoeFilterFilterSerializer implements ISerializer<C2SKillerJoeFilterFilter> {

    @Override
    public void serialize(C2SKillerJoeFilterFilter value, ByteBuf acc) {
        serialize_C2SKillerJoeFilterFilter_Generic(value, acc);
    }

    @Override
    public C2SKillerJoeFilterFilter unserialize(ByteBuf buf) {
        return unserialize_C2SKillerJoeFilterFilter_Generic(buf);
    }
    
    void serialize_C2SKillerJoeFilterFilter_Generic(C2SKillerJoeFilterFilter value, ByteBuf acc) {
        serialize_C2SKillerJoeFilterFilter_Concretic(value, acc);
    }

    C2SKillerJoeFilterFilter unserialize_C2SKillerJoeFilterFilter_Generic(ByteBuf buf) {
        return unserialize_C2SKillerJoeFilterFilter_Concretic(buf);
    }
    
    /**
     * Nothing is written here because the packet holds no state. If a field is ever added, it must
     * be written here and read back in the same order.
     */
    void serialize_C2SKillerJoeFilterFilter_Concretic(C2SKillerJoeFilterFilter value, ByteBuf acc) {
    }

    /**
     * A fresh instance comes from the no-argument constructor, and no bytes are read from buf.
     */
    C2SKillerJoeFilterFilter unserialize_C2SKillerJoeFilterFilter_Concretic(ByteBuf buf) {
        C2SKillerJoeFilterFilter value = new C2SKillerJoeFilterFilter();
        return value;
    }
}
