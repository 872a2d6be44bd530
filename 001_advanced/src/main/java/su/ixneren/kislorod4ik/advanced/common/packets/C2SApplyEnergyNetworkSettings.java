package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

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
}
