package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

/**
 * Immutable value packet: Lombok makes the field private and final and generates the all-args
 * constructor the serializer calls.
 */
@ElegantPacket
@Value
public class C2SImprinterMultiplier implements ClientToServerPacket {
    /**
     * Sent as a raw int with no range check here; any bounds must be enforced where the packet is
     * handled.
     */
    int multiplier;
}
