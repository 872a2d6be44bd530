/*
 * Converts C2SNeedPrices to and from a Netty ByteBuf for the networking library. Each public
 * method passes its work to a Generic method, which passes it on to a Concretic one. Because the
 * packet has no fields, serializing writes no bytes and unserializing reads none and returns a new
 * instance.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SNeedPrices.class)
public class C2SNeedPricesSerializer implements ISerializer<C2SNeedPrices> {
    public void serialize(C2SNeedPrices value, ByteBuf acc) {
        serialize_C2SNeedPrices_Generic(value, acc);
    }

    public C2SNeedPrices unserialize(ByteBuf buf) {
        return unserialize_C2SNeedPrices_Generic(buf);
    }

    void serialize_C2SNeedPrices_Generic(C2SNeedPrices value, ByteBuf acc) {
        serialize_C2SNeedPrices_Concretic(value, acc);
    }

    C2SNeedPrices unserialize_C2SNeedPrices_Generic(ByteBuf buf) {
        return unserialize_C2SNeedPrices_Concretic(buf);
    }

    /**
     * Writes nothing, so the body of this packet is zero bytes long.
     */
    void serialize_C2SNeedPrices_Concretic(C2SNeedPrices value, ByteBuf acc) {
    }

    C2SNeedPrices unserialize_C2SNeedPrices_Concretic(ByteBuf buf) {
        // Reads no bytes from buf, so its reader index stays where it was.
        C2SNeedPrices value = new C2SNeedPrices();
        return value;
    }
}
