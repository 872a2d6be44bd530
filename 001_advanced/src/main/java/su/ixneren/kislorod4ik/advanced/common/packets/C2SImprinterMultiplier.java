/*
 * Sends one int from the client, and the server writes it into the imprinter the player is
 * holding. If the hand is empty or holds another item, nothing changes.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemBaseImprinter;
import su.ixneren.kislorod4ik.advanced.common.utils.ItemNBTHelper;

@ElegantPacket
@Value
public class C2SImprinterMultiplier implements ClientToServerPacket {
    /**
     * This is the raw value from the client. Only the result of clampMultiplier is stored.
     */
    int multiplier;

    /**
     * Stores the chosen multiplier, kept within 1 to 32, in the held imprinter.
     */
    public void onReceive(EntityPlayerMP player) {
        ItemStack held = player.func_71045_bC();
        // A null stack or any item that is not an imprinter drops the packet silently.
        if (held != null && held.func_77973_b() instanceof ItemBaseImprinter) {
            ItemNBTHelper.getOrCreateNbtData(held).func_74768_a(ItemBaseImprinter.NBT_MULTIPLIER, ItemBaseImprinter.clampMultiplier(multiplier));
        }
    }
}
