/*
 * Converts UpdateClientBranchPacket to and from a ByteBuf. Its wire form is the single showBranch
 * boolean, and the public serialize and unserialize pass through Generic and Concretic layers.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = UpdateClientBranchPacket.class)
public class UpdateClientBranchPacketSerializer implements ISerializer<UpdateClientBranchPacket> {
    @Override
    public void serialize(UpdateClientBranchPacket value, ByteBuf acc) {
        serialize_UpdateClientBranchPacket_Generic(value, acc);
    }

    @Override
    public UpdateClientBranchPacket unserialize(ByteBuf buf) {
        return unserialize_UpdateClientBranchPacket_Generic(buf);
    }


    void serialize_UpdateClientBranchPacket_Generic(UpdateClientBranchPacket value, ByteBuf buf) {
        serialize_UpdateClientBranchPacket_Concretic(value, buf);
    }


    UpdateClientBranchPacket unserialize_UpdateClientBranchPacket_Generic(ByteBuf buf) {
        return unserialize_UpdateClientBranchPacket_Concretic(buf);
    }


    void serialize_UpdateClientBranchPacket_Concretic(UpdateClientBranchPacket value, ByteBuf buf) {
        // This is the only value written. Adding a field to the packet needs a matching write here
        // and a read at the same position in unserialize_UpdateClientBranchPacket_Concretic.
        serialize_Boolean_Generic(value.isShowBranch(), buf);
    }


    UpdateClientBranchPacket unserialize_UpdateClientBranchPacket_Concretic(ByteBuf buf) {
        // The packet is rebuilt from exactly one boolean read, so the buffer must hold what
        // serialize_UpdateClientBranchPacket_Concretic wrote.
        UpdateClientBranchPacket value = new UpdateClientBranchPacket(unserialize_Boolean_Generic(buf));
        return value;
    }
}
