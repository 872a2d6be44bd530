/*
 * Writes a C2SWirelessHub as type, posX, posY, posZ and text, in that order, and reads them back
 * in the same order into a no-args instance through its setters. Each public method passes through
 * a Generic method to a Concretic one, which holds the field order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = C2SWirelessHub.class
)
public class C2SWirelessHubSerializer implements ISerializer<C2SWirelessHub> {
    @Override
    public void serialize(C2SWirelessHub value, final ByteBuf acc) {
        serialize_C2SWirelessHub_Generic(value, acc);
    }

    @Override
    public C2SWirelessHub unserialize(final ByteBuf buf) {
        return unserialize_C2SWirelessHub_Generic(buf);
    }

    void serialize_C2SWirelessHub_Generic(C2SWirelessHub value, final ByteBuf acc) {
        serialize_C2SWirelessHub_Concretic(value, acc);
    }

    C2SWirelessHub unserialize_C2SWirelessHub_Generic(final ByteBuf buf) {
        return unserialize_C2SWirelessHub_Concretic(buf);
    }

    /**
     * The write order must match the reads below. Swapping two writes would shift every later
     * field on the receiving side, so posX could land in type.
     */
    void serialize_C2SWirelessHub_Concretic(C2SWirelessHub value, final ByteBuf acc) {
        serialize_Int_Generic(value.getType(), acc);
        serialize_Int_Generic(value.getPosX(), acc);
        serialize_Int_Generic(value.getPosY(), acc);
        serialize_Int_Generic(value.getPosZ(), acc);
        serialize_String_Generic(value.getText(), acc);
    }

    C2SWirelessHub unserialize_C2SWirelessHub_Concretic(final ByteBuf buf) {
        C2SWirelessHub value = new C2SWirelessHub();
        value.setType(unserialize_Int_Generic(buf));
        value.setPosX(unserialize_Int_Generic(buf));
        value.setPosY(unserialize_Int_Generic(buf));
        value.setPosZ(unserialize_Int_Generic(buf));
        value.setText(unserialize_String_Generic(buf));
        return value;
    }
}
