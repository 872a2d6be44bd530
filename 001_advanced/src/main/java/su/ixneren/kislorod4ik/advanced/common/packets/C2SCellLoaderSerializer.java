/*
 * Encodes C2SCellLoader as a single int amount and decodes it back, going from the public methods
 * through the Generic helpers to the Concretic ones.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SCellLoader.class)
public class C2SCellLoaderSerializer implements ISerializer<C2SCellLoader> {

    @Override
    public void serialize(final su.ixneren.kislorod4ik.advanced.common.packets.C2SCellLoader value, final ByteBuf acc) {
        serialize_C2SCellLoader_Generic(value, acc);
    }

    @Override
    public su.ixneren.kislorod4ik.advanced.common.packets.C2SCellLoader unserialize(final ByteBuf buf) {
        return unserialize_C2SCellLoader_Generic(buf);
    }

    void serialize_C2SCellLoader_Generic(final C2SCellLoader value, final ByteBuf acc) {
        serialize_C2SCellLoader_Concretic(value, acc);
    }

    C2SCellLoader unserialize_C2SCellLoader_Generic(final ByteBuf buf) {
        return unserialize_C2SCellLoader_Concretic(buf);
    }

    void serialize_C2SCellLoader_Concretic(final C2SCellLoader value, final ByteBuf acc) {
        serialize_Int_Generic(value.getItemAmount(), acc);
    }

    C2SCellLoader unserialize_C2SCellLoader_Concretic(final ByteBuf buf) {
        // The object is built with the empty constructor and then the setter, so the amount is not
        // clamped here; a negative value survives until onReceive clamps it.
        final C2SCellLoader value = new C2SCellLoader();
        value.setItemAmount(unserialize_Int_Generic(buf));
        return value;
    }
}
