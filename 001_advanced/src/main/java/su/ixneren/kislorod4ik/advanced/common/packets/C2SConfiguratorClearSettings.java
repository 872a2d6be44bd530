package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.item.ItemStack;

/**
 * Client-to-server packet carrying only the configurator item stack whose settings are to be
 * cleared.
 */
@Data
@ElegantPacket
public final class C2SConfiguratorClearSettings implements ClientToServerPacket {
    private final ItemStack configuratorStack;
}
