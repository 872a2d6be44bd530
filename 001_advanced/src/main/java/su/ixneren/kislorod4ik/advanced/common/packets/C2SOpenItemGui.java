package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;

/**
 * Immutable value packet; Lombok generates the getter and the one-argument constructor the
 * serializer uses.
 */
@ElegantPacket
@Value
public class C2SOpenItemGui implements ClientToServerPacket {
    /**
     * The stack comes from the client, so the server should compare it with what the player
     * actually holds.
     */
    ItemStack equipmentStack;
}
