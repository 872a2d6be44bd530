package su.ixneren.kislorod4ik.advanced.client.utils;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

import su.ixneren.kislorod4ik.advanced.common.containers.energynet.ContainerEnergyNet;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;

/**
 * Client-side state for the energy network GUI and its EU/RF HUD.
 *
 * <p>Whether a packet belongs to the open GUI is decided by checking the open container
 * (see {@link #isCurrentWindow(int)}).
 */
@UtilityClass
public class EnergyNetClientUtils {

    /** Pending group id, or MIN_VALUE if none. */
    public int pendingGroupId = Integer.MIN_VALUE;
    /** Pending consumer, or null if none. */
    public EnergyConsumerKey pendingConsumer;

    /** Latest snapshot received for the open energy-net GUI. */
    public EnergyNetworkStatistics lastStatistics;

    /** HUD visibility flags for EU and RF values. */
    public boolean hudShowEU;
    /**
     * Cleared together with the EU flag and the statistics snapshot by clearStatistics.
     */
    public boolean hudShowRF;

    /** windowId of the open energy-net container, or -1 if none. */
    public int windowId() {
        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        // Any other open container, or no player yet, yields -1, so stale packets for a closed
        // window are ignored.
        return player != null && player.field_71070_bA instanceof ContainerEnergyNet
            ? player.field_71070_bA.field_75152_c
            : -1;
    }

    /** True if {@code windowId} is the currently open energy-net container. */
    public boolean isCurrentWindow(int windowId) {
        // The >= 0 check stops a -1 argument from matching the -1 that windowId() returns when no
        // energy-net GUI is open.
        return windowId >= 0 && windowId() == windowId;
    }

    /**
     * Drops the snapshot and hides both HUD values, leaving the pending group and consumer
     * untouched.
     */
    public void clearStatistics() {
        lastStatistics = null;
        hudShowEU = false;
        hudShowRF = false;
    }
}
