/*
 * Encodes an S2CSyncEnergyNetworkHud packet as two booleans followed by four doubles, and decodes
 * them in the same order. Serialize and unserialize each go through a Generic method to a
 * Concretic one, which fixes the layout.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CSyncEnergyNetworkHud.class)
public class S2CSyncEnergyNetworkHudSerializer implements ISerializer<S2CSyncEnergyNetworkHud> {

    @Override
    public void serialize(S2CSyncEnergyNetworkHud value, ByteBuf acc) {
        serialize_S2CSyncEnergyNetworkHud_Generic(value, acc);
    }

    @Override
    public S2CSyncEnergyNetworkHud unserialize(ByteBuf buf) {
        return unserialize_S2CSyncEnergyNetworkHud_Generic(buf);
    }


    void serialize_S2CSyncEnergyNetworkHud_Generic(S2CSyncEnergyNetworkHud value, ByteBuf acc) {
        serialize_S2CSyncEnergyNetworkHud_Concretic(value, acc);
    }

    S2CSyncEnergyNetworkHud unserialize_S2CSyncEnergyNetworkHud_Generic(ByteBuf buf) {
        return unserialize_S2CSyncEnergyNetworkHud_Concretic(buf);
    }

    void serialize_S2CSyncEnergyNetworkHud_Concretic(S2CSyncEnergyNetworkHud value, ByteBuf acc) {
        // The write order is rf, enabled, energy, maxEnergy, input, output. This matches the field
        // declaration order, and so the parameter order of the Lombok all-args constructor used in
        // decoding.
        serialize_Boolean_Generic(value.isRf(), acc);
        serialize_Boolean_Generic(value.isEnabled(), acc);
        serialize_Double_Generic(value.getEnergy(), acc);
        serialize_Double_Generic(value.getMaxEnergy(), acc);
        serialize_Double_Generic(value.getInput(), acc);
        serialize_Double_Generic(value.getOutput(), acc);
    }

    S2CSyncEnergyNetworkHud unserialize_S2CSyncEnergyNetworkHud_Concretic(ByteBuf buf) {
        // Arguments are read left to right. The four doubles share a type, so reordering the reads
        // or the fields would swap values without any error.
        S2CSyncEnergyNetworkHud value = new S2CSyncEnergyNetworkHud(unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Double_Generic(buf), unserialize_Double_Generic(buf), unserialize_Double_Generic(buf), unserialize_Double_Generic(buf));
        return value;
    }

}
