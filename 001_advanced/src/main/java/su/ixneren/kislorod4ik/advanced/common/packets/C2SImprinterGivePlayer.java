package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;

@ElegantPacket
@Value
public class C2SImprinterGivePlayer implements ClientToServerPacket {
    /**
     * The serializer writes these fields in declaration order, equipment stack, imprinter stack,
     * then multiplier, and the reader expects the same order.
     */
    ItemStack equipmentStack , imprinterStack;
    int multiplier;
}
