/*
 * Writes an S2CC2SChestConfirmation as a windowID int, a transactionID short and a confirmed
 * boolean, and reads them back in that order through setters on a no-args instance. One format
 * serves both directions, since the server sends this packet and the client answers with the same
 * type.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = S2CC2SChestConfirmation.class
)
public class S2CC2SChestConfirmationSerializer implements ISerializer<S2CC2SChestConfirmation> {
    @Override
    public void serialize(S2CC2SChestConfirmation value, final ByteBuf acc) {
        serialize_S2CC2SChestConfirmation_Generic(value, acc);
    }

    @Override
    public S2CC2SChestConfirmation unserialize(final ByteBuf buf) {
        return unserialize_S2CC2SChestConfirmation_Generic(buf);
    }

    void serialize_S2CC2SChestConfirmation_Generic(S2CC2SChestConfirmation value, final ByteBuf acc) {
        serialize_S2CC2SChestConfirmation_Concretic(value, acc);
    }

    S2CC2SChestConfirmation unserialize_S2CC2SChestConfirmation_Generic(final ByteBuf buf) {
        return unserialize_S2CC2SChestConfirmation_Concretic(buf);
    }

    void serialize_S2CC2SChestConfirmation_Concretic(S2CC2SChestConfirmation value, final ByteBuf acc) {
        serialize_Int_Generic(value.getWindowID(), acc);
        // transactionID travels as a short, the same width as the value the server compares it
        // with in TRANSACTION_MAP.
        serialize_Short_Generic(value.getTransactionID(), acc);
        serialize_Boolean_Generic(value.isConfirmed(), acc);
    }

    S2CC2SChestConfirmation unserialize_S2CC2SChestConfirmation_Concretic(final ByteBuf buf) {
        // The reads below must follow the write order above: int, then short, then boolean.
        S2CC2SChestConfirmation value = new S2CC2SChestConfirmation();
        value.setWindowID(unserialize_Int_Generic(buf));
        value.setTransactionID(unserialize_Short_Generic(buf));
        value.setConfirmed(unserialize_Boolean_Generic(buf));
        return value;
    }
}
