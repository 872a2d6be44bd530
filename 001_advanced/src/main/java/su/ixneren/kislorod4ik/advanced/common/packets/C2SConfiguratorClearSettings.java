package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.items.configurator.IConfigurator;

/**
 * Client-to-server packet carrying only the configurator item stack whose settings are to be
 * cleared.
 */
@Data
@ElegantPacket
public final class C2SConfiguratorClearSettings implements ClientToServerPacket {
    private final ItemStack configuratorStack;

    /**
     * Clears the settings kept in the configurator the player holds, when it is the one the
     * client clicked with.
     */
    public void onReceive(EntityPlayerMP player) {
        ItemStack held = player.func_71045_bC();
        if (held != null && held.func_77973_b() instanceof IConfigurator && IItemHasGui.isSameItems(held, configuratorStack)) {
            held.func_77982_d(null);
            player.field_71071_by.func_70296_d();
        }
    }
}
