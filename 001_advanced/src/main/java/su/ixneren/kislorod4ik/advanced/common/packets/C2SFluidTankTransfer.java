package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.item.ItemStack;

/**
 * Client-to-server fluid transfer request with two int selectors and the item stack involved.
 */
@Data
@ElegantPacket
public final class C2SFluidTankTransfer implements
        ClientToServerPacket {
    private final int type, tankType;
    private final ItemStack currentStack;
}
