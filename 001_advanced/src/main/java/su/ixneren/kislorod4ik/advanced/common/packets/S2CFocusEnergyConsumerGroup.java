/*
 * Tells the client to focus a consumer group and a consumer in the energy-network screen. The
 * packet is dropped if its windowId is not the current window. Otherwise the group id and consumer
 * go into the pending fields of EnergyNetClientUtils, and when GuiEnergyNet is open,
 * focusConsumerGroup is called on it right away.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyNet;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;

@Value
@ElegantPacket
@AllArgsConstructor
public class S2CFocusEnergyConsumerGroup implements ServerToClientPacket {
    int windowId;
    int groupId;
    EnergyConsumerKey consumer;

    @Override
    public void onReceive(Minecraft minecraft) {
        if (!EnergyNetClientUtils.isCurrentWindow(windowId)) {
            return;
        }

        // Both pending values are stored before the screen check, so they are kept even when
        // another screen is open.
        EnergyNetClientUtils.pendingGroupId = groupId;
        EnergyNetClientUtils.pendingConsumer = consumer;
        GuiScreen currentScreen = minecraft.field_71462_r;
        if (currentScreen instanceof GuiEnergyNet) {
            GuiEnergyNet gui = (GuiEnergyNet) currentScreen;
            gui.focusConsumerGroup(groupId, consumer);
        }
    }
}
