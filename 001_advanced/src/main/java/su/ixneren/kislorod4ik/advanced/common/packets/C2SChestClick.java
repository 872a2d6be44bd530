/*
 * Replays a chest slot click on the server and tells the client whether its prediction held. The
 * constructor records the slot, button, modifier, expected stack and that stack's size in the
 * separate stackSize field. onReceive repeats the click on the player's current container and
 * compares the outcome. A match is confirmed and then func_75142_b is called; a mismatch stores
 * the transaction in S2CC2SChestConfirmation.TRANSACTION_MAP, is rejected, and the window is sent
 * again.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

@ElegantPacket
public class C2SChestClick implements ClientToServerPacket {

    @Getter @Setter
    private int windowId;
    @Getter @Setter
    private int slotNumber;
    @Getter @Setter
    private int mouseButton;
    @Getter @Setter
    private int modifier;
    @Getter @Setter
    private net.minecraft.item.ItemStack itemStack;
    @Getter @Setter
    private int stackSize;
    @Getter @Setter
    private short transactionID;

    public C2SChestClick() {
    }

    public C2SChestClick(int windowId, int slotNumber, int mouseButton, int modifier,
                        net.minecraft.item.ItemStack itemStack, short transactionID
    ) {
        this.windowId = windowId;
        this.slotNumber = slotNumber;
        this.mouseButton = mouseButton;
        this.modifier = modifier;
        this.itemStack = itemStack;
        // A null stack records size 0; the size is kept apart from the stack so that the
        // comparison can set it explicitly.
        this.stackSize = itemStack != null ? itemStack.field_77994_a : 0;
        this.transactionID = transactionID;
    }

    /**
     * Clicks the slot of the open chest window as the client did and confirms the transaction
     * when the result matches the stack the client saw (sizes may pass 64 in these chests);
     * otherwise the window is sent again.
     */
    public void onReceive(EntityPlayerMP player) {
        Container container = player.field_71070_bA;
        // A click for any window other than the one open now is dropped without sending a
        // confirmation.
        if (container == null || container.field_75152_c != windowId) return;
        ItemStack result = container.func_75144_a(slotNumber, mouseButton, modifier, player);
        // Both sides get explicit sizes through withSize before the comparison; a null expected
        // stack matches only a null result.
        boolean same = itemStack == null ? result == null
            : result != null && ItemStack.func_77989_b(withSize(itemStack, stackSize), withSize(result, result.field_77994_a));
        if (same) {
            new S2CC2SChestConfirmation(windowId, transactionID, true).sendToPlayer(player);
            container.func_75142_b();
        } else {
            // The transaction id is stored under transactionKey of the func_145782_y value and the
            // window id before the rejection is sent.
            S2CC2SChestConfirmation.TRANSACTION_MAP.put(S2CC2SChestConfirmation.transactionKey(player.func_145782_y(), windowId), transactionID);
            new S2CC2SChestConfirmation(windowId, transactionID, false).sendToPlayer(player);
            container.func_75128_a(player, false);
            player.func_71120_a(container);
        }
    }

    private static ItemStack withSize(ItemStack stack, int size) {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = size;
        return copy;
    }
}
