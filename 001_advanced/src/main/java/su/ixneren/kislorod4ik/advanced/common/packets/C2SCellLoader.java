package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Getter;
import lombok.Setter;

/**
 * Mutable with a no-arg constructor, so the serializer fills it through the setter.
 */
@ElegantPacket
public class C2SCellLoader implements ClientToServerPacket {

    /**
     * Defaults to 0 when the packet is built empty.
     */
    @Getter @Setter private int itemAmount = 0;

    public C2SCellLoader() {}

    public C2SCellLoader(int itemAmount) {
        this.itemAmount = itemAmount;
    }

}
