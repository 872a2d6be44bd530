/*
 * Reports the outcome of an energy-network dashboard action to the client as a notification. The
 * apply factory sets the operation byte to CONSUMERS or NETWORK and fills in the applied and
 * skipped counts. The group factory sets GROUP, with a group result and id. onReceive drops the
 * packet unless its windowId is the current window according to EnergyNetClientUtils, then
 * branches on the operation. For a CREATED group, it stores the id as pending and focuses it if
 * GuiEnergyNet is open.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyNet;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroupResult;
import su.ixneren.metaui.factory.NotifyFactory;

@ElegantPacket
@Value
@AllArgsConstructor
public class S2CEnergyNetActionResult implements ServerToClientPacket {
    /**
     * Operation codes travel in the byte field. onReceive ignores any value other than 0, 1 or 2.
     */
    private static final byte CONSUMERS = 0;
    private static final byte NETWORK = 1;
    private static final byte GROUP = 2;

    int windowId;
    byte operation;
    int applied;
    int skipped;
    EnergyConsumerGroupResult groupResult;
    int groupId;

    /**
     * Apply results do not use the group fields, so they get INVALID and -1. This keeps
     * groupResult non-null, which matters because the serializer calls ordinal() on it.
     */
    public static S2CEnergyNetActionResult apply(int windowId, boolean networkSettings, int applied, int skipped) {
        return new S2CEnergyNetActionResult(
                windowId,
                networkSettings ? NETWORK : CONSUMERS,
                applied,
                skipped,
                EnergyConsumerGroupResult.INVALID,
                -1
        );
    }

    /**
     * Group results carry zero applied and skipped counts, which the GROUP branch never reads.
     */
    public static S2CEnergyNetActionResult group(int windowId, EnergyConsumerGroupResult result, int groupId) {
        return new S2CEnergyNetActionResult(
                windowId,
                GROUP,
                0,
                0,
                result,
                groupId
        );
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        if (!EnergyNetClientUtils.isCurrentWindow(windowId)) {
            return;
        }

        if (operation == GROUP) {
            NotifyFactory.add(
                    StatCollector.func_74838_a(groupResult.isSuccess()
                            ? "energy.net.dashboard.group.result.success"
                            : "energy.net.dashboard.group.result.error"),
                    StatCollector.func_74838_a("energy.net.dashboard.group.result." + groupResult.name()
                            .toLowerCase(Locale.ROOT))
            );
            if (groupResult == EnergyConsumerGroupResult.CREATED) {
                // The pending id is set before the screen check, so it is stored whether or not
                // GuiEnergyNet is the current screen.
                EnergyNetClientUtils.pendingGroupId = groupId;
                GuiScreen currentScreen = minecraft.field_71462_r;
                if (currentScreen instanceof GuiEnergyNet) {
                    GuiEnergyNet gui = (GuiEnergyNet) currentScreen;
                    gui.focusGroup(groupId);
                }
            }
            return;
        }

        if (operation != CONSUMERS && operation != NETWORK) {
            return;
        }

        // The title shows success only when applied is above 0. For example, applied 0 with
        // skipped 3 gives the error title.
        String title = StatCollector.func_74838_a(applied > 0 ? "energy.net.dashboard.apply.success" : "energy.net.dashboard.apply.error");
        // A NETWORK result shows fixed "network" or "rejected" text. A CONSUMERS result formats
        // both counts into its text; applied 2 and skipped 1 are passed as the two arguments.
        String text = operation == NETWORK
                ? StatCollector.func_74838_a(applied > 0
                        ? "energy.net.dashboard.apply.network"
                        : "energy.net.dashboard.apply.rejected"
                )
                : StatCollector.func_74837_a(
                        "energy.net.dashboard.apply.consumers",
                        applied,
                        skipped
                );
        NotifyFactory.add(title, text);
    }
}
