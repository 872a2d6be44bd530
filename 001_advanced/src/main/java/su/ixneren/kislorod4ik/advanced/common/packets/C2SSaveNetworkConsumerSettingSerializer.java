/*
 * Converts C2SSaveNetworkConsumerSetting to and from a ByteBuf as the network UUID followed by a
 * nested ConsumerSetting. Each type gets a Generic method that forwards to a Concretic one, and
 * the packet's Concretic methods call the ConsumerSetting ones for the nested field. The
 * ConsumerSetting layout here matches the one in S2COpenEnergyNetworkSettingSerializer, so the two
 * must change together.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting.class)
public class C2SSaveNetworkConsumerSettingSerializer implements ISerializer<su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting> {
    public void serialize(su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting value, ByteBuf acc) {
        serialize_C2SSaveNetworkConsumerSetting_Generic(value, acc);
    }

    public su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting unserialize(ByteBuf buf) {
        return unserialize_C2SSaveNetworkConsumerSetting_Generic(buf);
    }

    void serialize_ConsumerSetting_Generic(su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting value, ByteBuf acc) {
        serialize_ConsumerSetting_Concretic(value, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting unserialize_ConsumerSetting_Generic(ByteBuf buf) {
        return unserialize_ConsumerSetting_Concretic(buf);
    }

    /**
     * Layout: x, y, z and priority as ints, limit as a double, enabled as a boolean; value must be
     * non-null since its fields are read directly.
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
        // Only the coordinates go through the constructor; priority, limit and enabled are
        // assigned afterwards, so those fields must stay non-final and reachable from this
        // package.
        su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting value = new su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting(x, y, z);
        value.priority = unserialize_Int_Generic(buf);
        value.limit = unserialize_Double_Generic(buf);
        value.enabled = unserialize_Boolean_Generic(buf);
        return value;
    }

    /**
     * Generic and Concretic pairs only forward; the Concretic methods hold the actual field order.
     */
    void serialize_C2SSaveNetworkConsumerSetting_Generic(su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting value, ByteBuf acc) {
        serialize_C2SSaveNetworkConsumerSetting_Concretic(value, acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting unserialize_C2SSaveNetworkConsumerSetting_Generic(ByteBuf buf) {
        return unserialize_C2SSaveNetworkConsumerSetting_Concretic(buf);
    }

    void serialize_C2SSaveNetworkConsumerSetting_Concretic(su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting value, ByteBuf acc) {
        // The UUID is written before the setting, so a reader must take the UUID first.
        serialize_UUID_Generic(value.getNetworkUUID(), acc);
        // A null setting fails in serialize_ConsumerSetting_Concretic when its x is read.
        serialize_ConsumerSetting_Generic(value.getSetting(), acc);
    }

    su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting unserialize_C2SSaveNetworkConsumerSetting_Concretic(ByteBuf buf) {
        java.util.UUID networkUUID = unserialize_UUID_Generic(buf);
        // The decoded setting is a fresh, non-null ConsumerSetting.
        su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting setting = unserialize_ConsumerSetting_Generic(buf);
        su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting value = new su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting(networkUUID, setting);
        return value;
    }

}
