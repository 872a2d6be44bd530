/*
 * Carries an array of item stacks from client to server so the open encoder's input slots can be
 * filled; C2SSetEncoderInputsSerializer writes and reads that array.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;

@Value
@ElegantPacket
public class C2SSetEncoderInputs implements ClientToServerPacket {

    ItemStack[] stacks;

    /**
     * Puts the sent stacks into the input slots of the open encoder.
     */
    public void onReceive(EntityPlayerMP player) {
        if (stacks == null || !(player.field_71070_bA instanceof ContainerBase<?> container)
            || !(container.tile instanceof TileAE2BaseEncoder<?, ?> encoder)) return;
        // The shorter of the two lengths bounds the loop. For example, 12 stacks into 9 slots
        // writes slots 0 to 8, and 3 stacks leave slots 3 to 8 as they were. A null entry is
        // passed to put as null.
        for (int i = 0; i < Math.min(stacks.length, encoder.inputSlots.size()); i++) {
            encoder.inputSlots.put(i, stacks[i] == null ? null : stacks[i].func_77946_l());
        }
        // func_70296_d runs once, after every slot has been written.
        encoder.func_70296_d();
    }
}
