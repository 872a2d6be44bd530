package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;

/**
 * Packet sent from client to server carrying an array of item stacks; the serializer writes its
 * length, then each stack in array order.
 */
@Value
@ElegantPacket
public class C2SSetEncoderInputs implements ClientToServerPacket {

    ItemStack[] stacks;
}
