/*
 * Converts a C2SLevelMaintainer to bytes and back as two strings. The public calls pass through a
 * Generic step to a Concretic step.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SLevelMaintainer.class)
public class C2SLevelMaintainerSerializer implements ISerializer<C2SLevelMaintainer> {

    @Override
    public void serialize(C2SLevelMaintainer value, ByteBuf acc) {
        serialize_C2SLevelMaintainer_Generic(value, acc);
    }

    @Override
    public C2SLevelMaintainer unserialize(ByteBuf buf) {
        return unserialize_C2SLevelMaintainer_Generic(buf);
    }
    
    void serialize_C2SLevelMaintainer_Generic(C2SLevelMaintainer value, ByteBuf acc) {
        serialize_C2SLevelMaintainer_Concretic(value, acc);
    }

    C2SLevelMaintainer unserialize_C2SLevelMaintainer_Generic(ByteBuf buf) {
        return unserialize_C2SLevelMaintainer_Concretic(buf);
    }
    
    /**
     * The name is written before the value. The read below depends on exactly this order.
     */
    void serialize_C2SLevelMaintainer_Concretic(C2SLevelMaintainer value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
        serialize_String_Generic(value.getValue(), acc);
    }

    /**
     * Arguments are evaluated left to right, so the first string read becomes the name and the
     * second becomes the value. Swapping the two writes above would swap them silently.
     */
    C2SLevelMaintainer unserialize_C2SLevelMaintainer_Concretic(ByteBuf buf) {
        C2SLevelMaintainer value = new C2SLevelMaintainer(
            unserialize_String_Generic(buf),
            unserialize_String_Generic(buf));
        return value;
    }
}
