/*
 * Converts UpdateBranchPacket to and from a ByteBuf. The public methods pass through a Generic
 * layer to a Concretic layer, which writes branch and then subbranch as strings, and reads them
 * back in that same order.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = UpdateBranchPacket.class)
public class UpdateBranchPacketSerializer implements ISerializer<UpdateBranchPacket> {
    @Override
    public void serialize(UpdateBranchPacket value, ByteBuf acc) {
        serialize_UpdateBranchPacket_Generic(value, acc);
    }

    @Override
    public UpdateBranchPacket unserialize(ByteBuf buf) {
        return unserialize_UpdateBranchPacket_Generic(buf);
    }


    void serialize_UpdateBranchPacket_Generic(UpdateBranchPacket value, ByteBuf buf) {
        serialize_UpdateBranchPacket_Concretic(value, buf);
    }


    UpdateBranchPacket unserialize_UpdateBranchPacket_Generic(ByteBuf buf) {
        return unserialize_UpdateBranchPacket_Concretic(buf);
    }


    void serialize_UpdateBranchPacket_Concretic(UpdateBranchPacket value, ByteBuf buf) {
        // The order of these two writes is the wire format, and the read in
        // unserialize_UpdateBranchPacket_Concretic must match it.
        serialize_String_Generic(value.getBranch(), buf);
        serialize_String_Generic(value.getSubbranch(), buf);
    }


    UpdateBranchPacket unserialize_UpdateBranchPacket_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first string read becomes
        // branch and the second becomes subbranch. Reordering the writes would swap the two
        // fields.
        UpdateBranchPacket value = new UpdateBranchPacket(unserialize_String_Generic(buf), unserialize_String_Generic(buf));
        return value;
    }
}
