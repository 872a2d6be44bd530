/*
 * Converts a C2SKillerJoePickUpXp to bytes and back. The packet carries no fields, so the server
 * acts on its arrival alone.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SKillerJoePickUpXp.class)
public class C2SKillerJoePickUpXpSerializer implements ISerializer<C2SKillerJoePickUpXp> {

    @Override
    public void serialize(C2SKillerJoePickUpXp value, ByteBuf acc) {
        serialize_C2SKillerJoePickUpXp_Generic(value, acc);
    }

    @Override
    public C2SKillerJoePickUpXp unserialize(ByteBuf buf) {
        return unserialize_C2SKillerJoePickUpXp_Generic(buf);
    }
    
    void serialize_C2SKillerJoePickUpXp_Generic(C2SKillerJoePickUpXp value, ByteBuf acc) {
        serialize_C2SKillerJoePickUpXp_Concretic(value, acc);
    }

    C2SKillerJoePickUpXp unserialize_C2SKillerJoePickUpXp_Generic(ByteBuf buf) {
        return unserialize_C2SKillerJoePickUpXp_Concretic(buf);
    }
    
    /**
     * This writes nothing, since the packet has no state.
     */
    void serialize_C2SKillerJoePickUpXp_Concretic(C2SKillerJoePickUpXp value, ByteBuf acc) {
    }

    /**
     * A new instance is built without reading from buf. This matches the empty write above.
     */
    C2SKillerJoePickUpXp unserialize_C2SKillerJoePickUpXp_Concretic(ByteBuf buf) {
        C2SKillerJoePickUpXp value = new C2SKillerJoePickUpXp();
        return value;
    }
}
