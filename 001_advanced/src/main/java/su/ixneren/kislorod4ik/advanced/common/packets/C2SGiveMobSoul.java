package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

/**
 * Client-to-server request carrying only a mob name string.
 */
@Data
@ElegantPacket
public final class C2SGiveMobSoul implements ClientToServerPacket {
    private final String mobName;
}
