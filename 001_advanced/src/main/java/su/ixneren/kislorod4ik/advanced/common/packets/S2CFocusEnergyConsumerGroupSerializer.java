/*
 * Writes and reads the S2CFocusEnergyConsumerGroup packet as a flat run of ints: window id, group
 * id, then the consumer key's x, y and z. The public serialize and unserialize each pass through a
 * Generic method to a Concretic one, and the Concretic methods fix the field order that both
 * directions must share.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;

@SerializerMark(packetClass = S2CFocusEnergyConsumerGroup.class)
public class S2CFocusEnergyConsumerGroupSerializer implements ISerializer<S2CFocusEnergyConsumerGroup> {

    @Override
    public void serialize(S2CFocusEnergyConsumerGroup value, ByteBuf acc) {
        serialize_S2CFocusEnergyConsumerGroup_Generic(value, acc);
    }

    @Override
    public S2CFocusEnergyConsumerGroup unserialize(ByteBuf buf) {
        return unserialize_S2CFocusEnergyConsumerGroup_Generic(buf);
    }


    void serialize_EnergyConsumerKey_Generic(EnergyConsumerKey value, ByteBuf acc) {
        serialize_EnergyConsumerKey_Concretic(value, acc);
    }

    EnergyConsumerKey unserialize_EnergyConsumerKey_Generic(ByteBuf buf) {
        return unserialize_EnergyConsumerKey_Concretic(buf);
    }

    void serialize_EnergyConsumerKey_Concretic(EnergyConsumerKey value, ByteBuf acc) {
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    EnergyConsumerKey unserialize_EnergyConsumerKey_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the three reads fill x, y and z
        // in the same order that serialize_EnergyConsumerKey_Concretic wrote them.
        EnergyConsumerKey value = new EnergyConsumerKey(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_S2CFocusEnergyConsumerGroup_Generic(S2CFocusEnergyConsumerGroup value, ByteBuf acc) {
        serialize_S2CFocusEnergyConsumerGroup_Concretic(value, acc);
    }

    S2CFocusEnergyConsumerGroup unserialize_S2CFocusEnergyConsumerGroup_Generic(ByteBuf buf) {
        return unserialize_S2CFocusEnergyConsumerGroup_Concretic(buf);
    }

    void serialize_S2CFocusEnergyConsumerGroup_Concretic(S2CFocusEnergyConsumerGroup value, ByteBuf acc) {
        serialize_Int_Generic(value.getWindowId(), acc);
        serialize_Int_Generic(value.getGroupId(), acc);
        // The key follows the two ints directly with no marker, so the consumer must not be null,
        // since its getters are called directly.
        serialize_EnergyConsumerKey_Generic(value.getConsumer(), acc);
    }

    S2CFocusEnergyConsumerGroup unserialize_S2CFocusEnergyConsumerGroup_Concretic(ByteBuf buf) {
        // Reads follow the write order above: windowId, groupId, then the key's three ints. All
        // five values are ints, so a swapped read would mix values without any error.
        S2CFocusEnergyConsumerGroup value = new S2CFocusEnergyConsumerGroup(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_EnergyConsumerKey_Generic(buf));
        return value;
    }

}
