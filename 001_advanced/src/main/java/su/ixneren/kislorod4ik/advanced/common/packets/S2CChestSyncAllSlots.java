/*
 * Carries a snapshot of every chest slot from server to client and writes each stack into the
 * matching slot of the open container. The constructor keeps each stack's count in a parallel int
 * array. onReceive writes those counts back onto the received stacks before placing them.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerAdvancedChest;

@ElegantPacket

@NoArgsConstructor

@Setter
@Getter
public class S2CChestSyncAllSlots implements ServerToClientPacket {

    private short slotCount;
    private ItemStack[] itemStacks;
    private int[] stackSizes;

    public S2CChestSyncAllSlots(@Nonnull ItemStack[] itemStacks) {
        this.itemStacks = itemStacks;


        // The count array has one entry per stack. slotCount is that length narrowed to short, and
        // onReceive loops up to it over both arrays.
        stackSizes = new int[itemStacks.length];
        slotCount = (short) stackSizes.length;

        for (int i = 0; i < slotCount; i++) {
            // An empty slot is sent as null with a count of 0.
            stackSizes[i] = itemStacks[i] != null ? itemStacks[i].field_77994_a : 0;
        }
    }

    @Override
    public void onReceive(Minecraft mc) {
        EntityPlayer entityPlayer = mc.field_71439_g;

        // The packet has no effect unless the player's open container is a ContainerAdvancedChest.
        if (entityPlayer.field_71070_bA instanceof ContainerAdvancedChest) {

            for (int i = 0; i < slotCount; i++) {
                // The sent count is copied back onto the stack before it goes into the slot. A
                // null entry skips this step and is handed to slot i as null.
                if (itemStacks[i] != null) {
                    itemStacks[i].field_77994_a = stackSizes[i];
                }
                ((Slot) (entityPlayer.field_71070_bA).field_75151_b.get(i)).func_75215_d(itemStacks[i]);
            }

        }
    }
}
