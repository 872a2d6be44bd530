/*
 * Encodes S2CUpdatePrices as an int element count followed by one record per MinimalPriceData:
 * modid, id, meta and price, in that order. Each public method passes its work through a Generic
 * method to a Concretic one. The list methods loop over the per-entry methods. Reading must mirror
 * the order of writing exactly, or every field after the first mismatch is read from the wrong
 * bytes.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.kislorod4ik.metatweaker.prices.common.MinimalPriceData;

@SerializerMark(packetClass = S2CUpdatePrices.class)
public class S2CUpdatePricesSerializer implements ISerializer<S2CUpdatePrices> {
    public void serialize(S2CUpdatePrices value, ByteBuf acc) {
        serialize_S2CUpdatePrices_Generic(value, acc);
    }

    public S2CUpdatePrices unserialize(ByteBuf buf) {
        return unserialize_S2CUpdatePrices_Generic(buf);
    }

    /**
     * Writes the size first so the reader knows how many records follow; for example, a two-entry
     * list is written as writeInt(2) and then two records. The list must not be null, because
     * value.size() is called on it.
     */
    void serialize_List_of_MinimalPriceData_Generic(List<MinimalPriceData> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (MinimalPriceData e : value)
            serialize_MinimalPriceData_Generic(e, acc);
    }

    /**
     * Reads the count, then that many records, into a new ArrayList. A count of 0, or a negative
     * count, skips the loop and yields an empty list.
     */
    List<MinimalPriceData> unserialize_List_of_MinimalPriceData_Generic(ByteBuf buf) {
        int size = buf.readInt();
        List<MinimalPriceData> value = new ArrayList();
        for (int i = 0; i < size; i++) {
            MinimalPriceData e = unserialize_MinimalPriceData_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_MinimalPriceData_Generic(MinimalPriceData value, ByteBuf acc) {
        serialize_MinimalPriceData_Concretic(value, acc);
    }

    MinimalPriceData unserialize_MinimalPriceData_Generic(ByteBuf buf) {
        return unserialize_MinimalPriceData_Concretic(buf);
    }

    /**
     * The field order here (modid, id, meta, price) has to match
     * unserialize_MinimalPriceData_Concretic line for line.
     */
    void serialize_MinimalPriceData_Concretic(MinimalPriceData value, ByteBuf acc) {
        serialize_String_Generic(value.modid, acc);
        serialize_String_Generic(value.id, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_Double_Generic(value.price, acc);
    }

    /**
     * Starts from a no-argument MinimalPriceData and assigns its fields directly, in the same
     * order they were written.
     */
    MinimalPriceData unserialize_MinimalPriceData_Concretic(ByteBuf buf) {
        MinimalPriceData value = new MinimalPriceData();
        value.modid = unserialize_String_Generic(buf);
        value.id = unserialize_String_Generic(buf);
        value.meta = unserialize_Int_Generic(buf);
        value.price = unserialize_Double_Generic(buf);
        return value;
    }

    void serialize_S2CUpdatePrices_Generic(S2CUpdatePrices value, ByteBuf acc) {
        serialize_S2CUpdatePrices_Concretic(value, acc);
    }

    S2CUpdatePrices unserialize_S2CUpdatePrices_Generic(ByteBuf buf) {
        return unserialize_S2CUpdatePrices_Concretic(buf);
    }

    /**
     * The packet's only content is its list, so its encoding is exactly the list encoding.
     */
    void serialize_S2CUpdatePrices_Concretic(S2CUpdatePrices value, ByteBuf acc) {
        serialize_List_of_MinimalPriceData_Generic(value.getFragment(), acc);
    }

    S2CUpdatePrices unserialize_S2CUpdatePrices_Concretic(ByteBuf buf) {
        S2CUpdatePrices value = new S2CUpdatePrices(unserialize_List_of_MinimalPriceData_Generic(buf));
        return value;
    }
}
