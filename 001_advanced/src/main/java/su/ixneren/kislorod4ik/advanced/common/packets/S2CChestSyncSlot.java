/*
 * Sends one chest slot's stack, its index and its count from server to client. On arrival it
 * passes all three to syncData of the open ContainerBaseChest, and does nothing if another
 * container is open.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerBaseChest;

@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PACKAGE)
@ElegantPacket
public class S2CChestSyncSlot implements ServerToClientPacket {

    ItemStack itemStack;
    /**
     * These fields have package access, so the serializer in this package reads and writes them
     * directly.
     */
    int slot, stackSize;

    public S2CChestSyncSlot(ItemStack itemStack, int slot) {
        // For a null stack, stackSize keeps its default value of 0.
        if (itemStack != null) {
            this.itemStack = itemStack;
            this.stackSize = itemStack.field_77994_a;
        } else this.itemStack = null;

        this.slot = slot;
    }

    @Override
    public void onReceive(Minecraft mc) {
        EntityPlayer player = mc.field_71439_g;
        if (player.field_71070_bA instanceof ContainerBaseChest) {
            ContainerBaseChest container = (ContainerBaseChest) player.field_71070_bA;
            container.syncData(itemStack, slot, stackSize);
        }
    }
}
