/*
 * Converts S2CClearPrices to and from a Netty ByteBuf. Each public method passes its work through
 * a Generic method to a Concretic one. The packet has no fields, so it is written as zero bytes,
 * and reading it consumes nothing and returns a new instance.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CClearPrices.class)
public class S2CClearPricesSerializer implements ISerializer<S2CClearPrices> {
    public void serialize(S2CClearPrices value, ByteBuf acc) {
        serialize_S2CClearPrices_Generic(value, acc);
    }

    public S2CClearPrices unserialize(ByteBuf buf) {
        return unserialize_S2CClearPrices_Generic(buf);
    }

    void serialize_S2CClearPrices_Generic(S2CClearPrices value, ByteBuf acc) {
        serialize_S2CClearPrices_Concretic(value, acc);
    }

    S2CClearPrices unserialize_S2CClearPrices_Generic(ByteBuf buf) {
        return unserialize_S2CClearPrices_Concretic(buf);
    }

    /**
     * Writes nothing, so an empty body is the whole encoded packet.
     */
    void serialize_S2CClearPrices_Concretic(S2CClearPrices value, ByteBuf acc) {
    }

    /**
     * Reads no bytes, so the reader index of buf is left unchanged.
     */
    S2CClearPrices unserialize_S2CClearPrices_Concretic(ByteBuf buf) {
        S2CClearPrices value = new S2CClearPrices();
        return value;
    }
}
