/*
 * Asks the server to open the screen of the item the player is holding. The server checks the held
 * stack against the one the client sent, lets the item prepare itself, and then opens the item
 * screen id at the player's block position.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.network.GuiHandler;

@ElegantPacket
@Value
public class C2SOpenItemGui implements ClientToServerPacket {
    ItemStack equipmentStack;

    /**
     * Opens the screen of the held item when it is the stack the client asked for.
     */
    public void onReceive(EntityPlayerMP player) {
        ItemStack held = player.func_71045_bC();
        // The pattern binding supplies item for the call below. If the held stack does not match
        // the sent one, the handler ends, so a request sent after switching items does nothing.
        if (held == null || !(held.func_77973_b() instanceof IItemHasGui<?, ?> item)
            || !IItemHasGui.isSameItems(equipmentStack, held)) return;
        // This runs before openGui, so whatever it sets up on the held stack is in place when the
        // screen opens.
        item.prepareGui(player, held);
        // Each coordinate is floored before the int cast so that negative positions round down.
        // For example, -0.5 gives -1, where a plain cast would give 0.
        player.openGui(MetaAdvanced.instance, GuiHandler.ITEM_GUI_ID, player.field_70170_p,
            (int) Math.floor(player.field_70165_t), (int) Math.floor(player.field_70163_u), (int) Math.floor(player.field_70161_v));
    }
}
