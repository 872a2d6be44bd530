/*
 * Encodes and decodes C2SApplyEnergyNetworkSettings as a flat sequence: an int window id, a double
 * EU maximum, an int RF maximum, then four booleans for player charging, distribution, the EU HUD
 * and the RF HUD. The public methods pass through Generic to Concretic, which hold the actual
 * field order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SApplyEnergyNetworkSettings.class)
public class C2SApplyEnergyNetworkSettingsSerializer implements ISerializer<C2SApplyEnergyNetworkSettings> {

    @Override
    public void serialize(final su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyNetworkSettings value, final ByteBuf acc) {
        serialize_C2SApplyEnergyNetworkSettings_Generic(value, acc);
    }

    @Override
    public su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyNetworkSettings unserialize(final ByteBuf buf) {
        return unserialize_C2SApplyEnergyNetworkSettings_Generic(buf);
    }

    void serialize_C2SApplyEnergyNetworkSettings_Generic(final C2SApplyEnergyNetworkSettings value, final ByteBuf acc) {
        serialize_C2SApplyEnergyNetworkSettings_Concretic(value, acc);
    }

    C2SApplyEnergyNetworkSettings unserialize_C2SApplyEnergyNetworkSettings_Generic(final ByteBuf buf) {
        return unserialize_C2SApplyEnergyNetworkSettings_Concretic(buf);
    }

    /**
     * The four booleans share one type, so swapping two of them here would still compile and
     * decode but would silently exchange those settings.
     */
    void serialize_C2SApplyEnergyNetworkSettings_Concretic(final C2SApplyEnergyNetworkSettings value, final ByteBuf acc) {
        serialize_Int_Generic(value.getWindowId(), acc);
        serialize_Double_Generic(value.getMaxEU(), acc);
        serialize_Int_Generic(value.getMaxRF(), acc);
        serialize_Boolean_Generic(value.isPlayerChargePublic(), acc);
        serialize_Boolean_Generic(value.isEnergyDistribution(), acc);
        serialize_Boolean_Generic(value.isHudShowEU(), acc);
        serialize_Boolean_Generic(value.isHudShowRF(), acc);
    }

    C2SApplyEnergyNetworkSettings unserialize_C2SApplyEnergyNetworkSettings_Concretic(final ByteBuf buf) {
        // Arguments are evaluated left to right, so the reads follow the written order; no value
        // is range-checked at this stage.
        final C2SApplyEnergyNetworkSettings value = new C2SApplyEnergyNetworkSettings(unserialize_Int_Generic(buf), unserialize_Double_Generic(buf), unserialize_Int_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }
}
