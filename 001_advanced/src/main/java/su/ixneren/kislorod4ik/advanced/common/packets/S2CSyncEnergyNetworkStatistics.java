/*
 * Delivers energy network statistics to the client as an encoded byte array, together with two HUD
 * flags and a window id. onReceive drops the packet unless that window is current. It then decodes
 * the bytes with EnergyNetworkStatisticsSerializer.read and stores the result and both flags in
 * static fields of EnergyNetClientUtils.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.io.IOException;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatisticsSerializer;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
@ElegantPacket
public final class S2CSyncEnergyNetworkStatistics implements ServerToClientPacket {

    private final int windowId;
    private final byte[] statistics;
    private final boolean hudShowEU;
    private final boolean hudShowRF;

    @Override
    public void onReceive(Minecraft minecraft) {
        if (!EnergyNetClientUtils.isCurrentWindow(windowId)) {
            return;
        }

        try {
            // The decode runs before any assignment, so if read throws IOException the error is
            // logged and the previous statistics and both flags all stay unchanged.
            EnergyNetClientUtils.lastStatistics = EnergyNetworkStatisticsSerializer.read(statistics);
            EnergyNetClientUtils.hudShowEU = hudShowEU;
            EnergyNetClientUtils.hudShowRF = hudShowRF;
        } catch (IOException exception) {
            MetaAdvanced.logger.error("Не удалось прочитать статистику энергосети", exception);
        }
    }
}
