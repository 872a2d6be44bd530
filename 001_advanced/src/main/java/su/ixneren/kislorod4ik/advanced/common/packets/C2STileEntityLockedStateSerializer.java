/*
 * Serializes C2STileEntityLockedState with no payload. The write step puts no bytes in the buffer,
 * and the read step takes none and returns a fresh instance from the no-args constructor. Calls
 * pass from serialize and unserialize through the Generic methods to the Concretic ones.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = C2STileEntityLockedState.class
)
public class C2STileEntityLockedStateSerializer implements ISerializer<C2STileEntityLockedState> {
    @Override
    public void serialize(C2STileEntityLockedState value, final ByteBuf acc) {
        serialize_C2STileEntityLockedState_Generic(value, acc);
    }

    @Override
    public C2STileEntityLockedState unserialize(final ByteBuf buf) {
        return unserialize_C2STileEntityLockedState_Generic(buf);
    }

    void serialize_C2STileEntityLockedState_Generic(C2STileEntityLockedState value, final ByteBuf acc) {
        serialize_C2STileEntityLockedState_Concretic(value, acc);
    }

    C2STileEntityLockedState unserialize_C2STileEntityLockedState_Generic(final ByteBuf buf) {
        return unserialize_C2STileEntityLockedState_Concretic(buf);
    }

    /**
     * Nothing is written, so the packet's arrival is its only information. A field added to the
     * packet needs a write here and a matching read below.
     */
    void serialize_C2STileEntityLockedState_Concretic(C2STileEntityLockedState value, final ByteBuf acc) {
    }

    C2STileEntityLockedState unserialize_C2STileEntityLockedState_Concretic(final ByteBuf buf) {
        C2STileEntityLockedState value = new C2STileEntityLockedState();
        return value;
    }
}
