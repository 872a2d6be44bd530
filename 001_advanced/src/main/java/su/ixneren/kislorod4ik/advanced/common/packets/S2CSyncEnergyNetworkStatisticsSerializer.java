/*
 * Encodes an S2CSyncEnergyNetworkStatistics packet as the window id, a length-prefixed byte array
 * and then two booleans, and decodes them in the same order. Serialize and unserialize go through
 * Generic methods to Concretic ones that fix the layout, with their own pair of methods for the
 * byte array.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CSyncEnergyNetworkStatistics.class)
public class S2CSyncEnergyNetworkStatisticsSerializer implements ISerializer<S2CSyncEnergyNetworkStatistics> {

    @Override
    public void serialize(S2CSyncEnergyNetworkStatistics value, ByteBuf acc) {
        serialize_S2CSyncEnergyNetworkStatistics_Generic(value, acc);
    }

    @Override
    public S2CSyncEnergyNetworkStatistics unserialize(ByteBuf buf) {
        return unserialize_S2CSyncEnergyNetworkStatistics_Generic(buf);
    }


    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        // The length goes first as a four-byte int through Netty's writeInt, then one byte per
        // element. An empty array writes only the prefix 0.
        acc.writeInt(value.length);

        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        // The prefix sets the array size before any element is read. A prefix of 0 yields an empty
        // array, and the loop reads exactly size bytes.
        int size = buf.readInt();
        byte[] value = new byte[size];

        for (int i = 0; i < size; i++) {
            byte e = unserialize_Byte_Generic(buf);
            value[i] = e;
        }
        return value;
    }

    void serialize_S2CSyncEnergyNetworkStatistics_Generic(S2CSyncEnergyNetworkStatistics value, ByteBuf acc) {
        serialize_S2CSyncEnergyNetworkStatistics_Concretic(value, acc);
    }

    S2CSyncEnergyNetworkStatistics unserialize_S2CSyncEnergyNetworkStatistics_Generic(ByteBuf buf) {
        return unserialize_S2CSyncEnergyNetworkStatistics_Concretic(buf);
    }

    void serialize_S2CSyncEnergyNetworkStatistics_Concretic(S2CSyncEnergyNetworkStatistics value, ByteBuf acc) {
        serialize_Int_Generic(value.getWindowId(), acc);
        serialize_ArrayByte_Generic(value.getStatistics(), acc);
        serialize_Boolean_Generic(value.isHudShowEU(), acc);
        serialize_Boolean_Generic(value.isHudShowRF(), acc);
    }

    S2CSyncEnergyNetworkStatistics unserialize_S2CSyncEnergyNetworkStatistics_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation reads the window id, the array and then the two flags,
        // in the order they were written.
        S2CSyncEnergyNetworkStatistics value = new S2CSyncEnergyNetworkStatistics(unserialize_Int_Generic(buf), unserialize_ArrayByte_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }

}
