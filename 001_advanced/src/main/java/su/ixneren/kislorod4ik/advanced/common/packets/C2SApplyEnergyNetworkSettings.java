package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

/**
 * Применение настроек энергосети: лимиты EU/RF, зарядка игроков,
 * распределение энергии и отображение HUD.
 */
@Data
@ElegantPacket
public final class C2SApplyEnergyNetworkSettings implements ClientToServerPacket {

    /**
     * Echoed back so the server can match the settings to the player's open window.
     */
    private final int windowId;
    /**
     * EU limit is fractional, while the RF limit below is whole.
     */
    private final double maxEU;
    private final int maxRF;
    private final boolean playerChargePublic;
    private final boolean energyDistribution;
    private final boolean hudShowEU;
    private final boolean hudShowRF;

    /**
     * Applies the settings to the distributor the player's visualizer is linked to; a maximum that
     * is not positive rejects the whole packet.
     */
    public void onReceive(EntityPlayerMP player) {
        TileEnergyDistributor distributor = TileEnergyDistributor.findLinked(player);
        if (distributor == null) {
            S2CEnergyNetActionResult.apply(windowId, true, 0, 1).sendToPlayer(player);
            return;
        }
        distributor.watch(player, windowId);
        boolean applied = distributor.applyNetworkSettings(maxEU, maxRF, playerChargePublic, energyDistribution, hudShowEU, hudShowRF);
        S2CEnergyNetActionResult.apply(windowId, true, applied ? 1 : 0, applied ? 0 : 1).sendToPlayer(player);
        distributor.sendStatistics(player, windowId);
    }
}
