/*
 * Converts C2SOpenEnergyNetworkSetting to and from a Netty ByteBuf as a UUID followed by three
 * ints. The public serialize and unserialize enter through a Generic method that forwards to a
 * Concretic one, where the fields are written or read one after another. Nothing marks field
 * boundaries, so the read order must match the write order exactly.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting.class)
public class C2SOpenEnergyNetworkSettingSerializer implements ISerializer<su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting> {
    public void serialize(su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting value, ByteBuf acc) {
        serialize_C2SOpenEnergyNetworkSetting_Generic(value, acc);
    }

    public su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting unserialize(ByteBuf buf) {
        return unserialize_C2SOpenEnergyNetworkSetting_Generic(buf);
    }

    void serialize_C2SOpenEnergyNetworkSetting_Generic(su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting value, ByteBuf acc) {
        serialize_C2SOpenEnergyNetworkSetting_Concretic(value, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting unserialize_C2SOpenEnergyNetworkSetting_Generic(ByteBuf buf) {
        return unserialize_C2SOpenEnergyNetworkSetting_Concretic(buf);
    }

    void serialize_C2SOpenEnergyNetworkSetting_Concretic(su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting value, ByteBuf acc) {
        // Layout: network UUID, then x, y, z; change this method and the reading method together.
        serialize_UUID_Generic(value.getNetworkUUID(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting unserialize_C2SOpenEnergyNetworkSetting_Concretic(ByteBuf buf) {
        // Reads back in write order; swapping two int reads would swap coordinates silently, since
        // all three share one type.
        java.util.UUID networkUUID = unserialize_UUID_Generic(buf);
        int x = unserialize_Int_Generic(buf);
        int y = unserialize_Int_Generic(buf);
        int z = unserialize_Int_Generic(buf);
        // The packet is built through its four-argument constructor only after every field is
        // read.
        su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting value = new su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenEnergyNetworkSetting(networkUUID, x, y, z);
        return value;
    }

}
