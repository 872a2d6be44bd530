/*
 * Converts a C2SOpenItemGui to bytes and back. The public calls pass through a Generic step to a
 * Concretic step, and that step handles the one stack the server compares against.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SOpenItemGui.class)
public class C2SOpenItemGuiSerializer implements ISerializer<C2SOpenItemGui> {

    @Override
    public void serialize(C2SOpenItemGui value, ByteBuf acc) {
        serialize_C2SOpenItemGui_Generic(value, acc);
    }

    @Override
    public C2SOpenItemGui unserialize(ByteBuf buf) {
        return unserialize_C2SOpenItemGui_Generic(buf);
    }
    
    void serialize_C2SOpenItemGui_Generic(C2SOpenItemGui value, ByteBuf acc) {
        serialize_C2SOpenItemGui_Concretic(value, acc);
    }

    C2SOpenItemGui unserialize_C2SOpenItemGui_Generic(ByteBuf buf) {
        return unserialize_C2SOpenItemGui_Concretic(buf);
    }
    
    /**
     * Only the equipment stack is written. Whatever the helper records is all the server has for
     * its match check.
     */
    void serialize_C2SOpenItemGui_Concretic(C2SOpenItemGui value, ByteBuf acc) {
        serialize_ItemStack_Generic(value.getEquipmentStack(), acc);
    }

    /**
     * One stack is read into the constructor, matching the single write above.
     */
    C2SOpenItemGui unserialize_C2SOpenItemGui_Concretic(ByteBuf buf) {
        C2SOpenItemGui value = new C2SOpenItemGui(
            unserialize_ItemStack_Generic(buf));
        return value;
    }
}
