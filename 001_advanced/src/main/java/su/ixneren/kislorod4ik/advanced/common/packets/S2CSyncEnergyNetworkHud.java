/*
 * Carries a server-to-client snapshot of energy network HUD values: two flags and four doubles. On
 * arrival, onReceive passes all six values unchanged to EnergyNetworkHudClientState.update.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.advanced.client.hud.EnergyNetworkHudClientState;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
@ElegantPacket
public final class S2CSyncEnergyNetworkHud implements ServerToClientPacket {

    /**
     * Lombok's all-args constructor takes these fields in declaration order, and the serializer
     * relies on that order.
     */
    private final boolean rf;
    private final boolean enabled;
    private final double energy;
    private final double maxEnergy;
    private final double input;
    private final double output;

    @Override
    public void onReceive(Minecraft minecraft) {
        EnergyNetworkHudClientState.update(rf, enabled, energy, maxEnergy, input, output);
    }
}
