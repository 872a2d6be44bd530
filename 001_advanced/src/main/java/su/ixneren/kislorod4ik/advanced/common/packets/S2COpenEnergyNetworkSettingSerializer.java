/*
 * Converts S2COpenEnergyNetworkSetting to and from a ByteBuf as a network UUID, three int
 * coordinates and a nested ConsumerSetting. It combines the C2SOpenEnergyNetworkSetting layout
 * with the ConsumerSetting layout used by C2SSaveNetworkConsumerSettingSerializer, each written by
 * a Concretic method behind a forwarding Generic one. All fields sit back to back with no markers,
 * so every read must follow the write order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting.class)
public class S2COpenEnergyNetworkSettingSerializer implements ISerializer<su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting> {
    public void serialize(su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting value, ByteBuf acc) {
        serialize_S2COpenEnergyNetworkSetting_Generic(value, acc);
    }

    public su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting unserialize(ByteBuf buf) {
        return unserialize_S2COpenEnergyNetworkSetting_Generic(buf);
    }

    void serialize_ConsumerSetting_Generic(su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting value, ByteBuf acc) {
        serialize_ConsumerSetting_Concretic(value, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting unserialize_ConsumerSetting_Generic(ByteBuf buf) {
        return unserialize_ConsumerSetting_Concretic(buf);
    }

    /**
     * Same byte order as the ConsumerSetting writer in C2SSaveNetworkConsumerSettingSerializer;
     * the serializers keep separate copies, so a change to one must be repeated in the other.
     */
    void serialize_ConsumerSetting_Concretic(su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting value, ByteBuf acc) {
        serialize_Int_Generic(value.x, acc);
        serialize_Int_Generic(value.y, acc);
        serialize_Int_Generic(value.z, acc);
        serialize_Int_Generic(value.priority, acc);
        serialize_Double_Generic(value.limit, acc);
        serialize_Boolean_Generic(value.enabled, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting unserialize_ConsumerSetting_Concretic(ByteBuf buf) {
        int x = unserialize_Int_Generic(buf);
        int y = unserialize_Int_Generic(buf);
        int z = unserialize_Int_Generic(buf);
        // Coordinates go through the constructor; the other three fields are set afterwards by
        // direct assignment, in the order they were written.
        su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting value = new su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting(x, y, z);
        value.priority = unserialize_Int_Generic(buf);
        value.limit = unserialize_Double_Generic(buf);
        value.enabled = unserialize_Boolean_Generic(buf);
        return value;
    }

    void serialize_S2COpenEnergyNetworkSetting_Generic(su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting value, ByteBuf acc) {
        serialize_S2COpenEnergyNetworkSetting_Concretic(value, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting unserialize_S2COpenEnergyNetworkSetting_Generic(ByteBuf buf) {
        return unserialize_S2COpenEnergyNetworkSetting_Concretic(buf);
    }

    /**
     * Layout: UUID, x, y, z, then the setting; the getX, getY and getZ values travel separately
     * from the setting's own x, y and z.
     */
    void serialize_S2COpenEnergyNetworkSetting_Concretic(su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting value, ByteBuf acc) {
        serialize_UUID_Generic(value.getNetworkUUID(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
        // A null setting fails here, since the setting writer reads its fields directly.
        serialize_ConsumerSetting_Generic(value.getSetting(), acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting unserialize_S2COpenEnergyNetworkSetting_Concretic(ByteBuf buf) {
        java.util.UUID networkUUID = unserialize_UUID_Generic(buf);
        int x = unserialize_Int_Generic(buf);
        int y = unserialize_Int_Generic(buf);
        int z = unserialize_Int_Generic(buf);
        // The setting is read last, after the three ints, matching its place in the write order.
        su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting setting = unserialize_ConsumerSetting_Generic(buf);
        // Built through the five-argument constructor once every field is read.
        su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting value = new su.ixneren.kislorod4ik.advanced.common.packets.S2COpenEnergyNetworkSetting(networkUUID, x, y, z, setting);
        return value;
    }

}
