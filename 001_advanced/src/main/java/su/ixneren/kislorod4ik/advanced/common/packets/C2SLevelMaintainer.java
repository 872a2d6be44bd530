/*
 * Server side of one field edited on the level maintainer screen. The tile is found through the
 * sender's open container. The value string is split at its first colon into an entry index and a
 * number, and that number is clamped before it is stored.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.LevelMaintainerConfig;

/**
 * One edit of the open level maintainer: name "stateChange", "priorityChange" or "countChange",
 * value "entry:newValue" (for counts the entry may be shifted by 32 to address the batch size).
 */
@Value
@ElegantPacket
public class C2SLevelMaintainer implements ClientToServerPacket {

    /**
     * Entries 0 to 31 address the 32 slots. For countChange only, 32 to 63 address the batch size
     * of slot index minus 32.
     */
    private static final int SLOTS = 32;

    String name;
    String value;

    @Override
    public void onReceive(EntityPlayerMP player) {
        if (!(player.field_71070_bA instanceof ContainerBase<?> container)
            || !(container.tile instanceof TileLevelMaintainer tile) || value == null) return;
        int separator = value.indexOf(':');
        // A value without a colon, such as "12", is ignored.
        if (separator < 0) return;
        try {
            int index = Integer.parseInt(value.substring(0, separator));
            String number = value.substring(separator + 1);
            switch (name) {
                case "stateChange" -> {
                    // Any nonzero number enables the entry and 0 disables it, so "3:5" enables
                    // entry 3.
                    if (index >= 0 && index < SLOTS) tile.setEnabled(index, Integer.parseInt(number) != 0);
                }
                case "priorityChange" -> {
                    // The priority is capped at 9 from above only, so "2:-4" still stores -4.
                    if (index >= 0 && index < SLOTS) tile.setPriority(index, Math.min(9, Integer.parseInt(number)));
                }
                case "countChange" -> {
                    // Negative counts become 0. A batch size is also capped at maxCountCrafting,
                    // so "40:-5" sets the batch size of slot 8 to 0.
                    long count = Math.max(0, Long.parseLong(number));
                    if (index >= SLOTS) count = Math.min(count, LevelMaintainerConfig.maxCountCrafting);
                    if (index >= 0 && index < SLOTS * 2) tile.setCount(index, count);
                }
                // An unknown name returns before the tile is marked changed.
                default -> {
                    return;
                }
            }
            // Runs for every known name, even when the index was out of range and nothing was set.
            tile.func_70296_d();
        } catch (NumberFormatException ignored) {
        }
    }
}
