package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

/**
 * Immutable value packet whose only field is a tank index chosen on the client.
 */
@ElegantPacket
@Value
public class C2SNeutroniumStabilizer implements ClientToServerPacket {
    /**
     * Sent unchecked; the handler has to verify that the index exists.
     */
    int tankID;
}
