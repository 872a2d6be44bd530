package su.ixneren.kislorod4ik.advanced.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.experimental.UtilityClass;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.EnergyNetTableSettings;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.lib.api.hud.EventGenerateInGameText;

/**
 * Last EU and RF values of the energy network the player is in, as sent by
 * S2CSyncEnergyNetworkHud, drawn as HUD lines through the templates of EnergyNetTableSettings.
 * The server resends them every second; values older than STALE_MILLIS are no longer shown,
 * so the lines vanish once the player leaves the network.
 */
@SideOnly(Side.CLIENT)
@UtilityClass
public class EnergyNetworkHudClientState {

    private final long STALE_MILLIS = 3000L;
    private final Values[] VALUES = {new Values(), new Values()};

    private static final class Values {
        boolean enabled;
        double energy, maxEnergy, input, output;
        long received;
    }

    public void update(boolean rf, boolean enabled, double energy, double maxEnergy, double input, double output) {
        Values values = VALUES[rf ? 1 : 0];
        values.enabled = enabled;
        values.energy = energy;
        values.maxEnergy = maxEnergy;
        values.input = input;
        values.output = output;
        values.received = System.currentTimeMillis();
    }

    public void appendRenders(EventGenerateInGameText event) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < VALUES.length; i++) {
            Values values = VALUES[i];
            if (!values.enabled || values.received == 0 || now - values.received > STALE_MILLIS) continue;
            for (String line : render(EnergyNetTableSettings.INSTANCE.getHudTemplate(i == 1), values).split("\n")) {
                event.lines.add(line);
            }
        }
    }

    private String render(String template, Values values) {
        double percent = values.maxEnergy > 0 ? values.energy * 100D / values.maxEnergy : 0D;
        return template
            .replace("$maxEnergy", Utils.compressNumber(values.maxEnergy))
            .replace("$energy", Utils.compressNumber(values.energy))
            .replace("$input", Utils.compressNumber(values.input))
            .replace("$output", Utils.compressNumber(values.output))
            .replace("$percent", String.format("%.1f%%", percent))
            .replace('&', '\u00a7');
    }

    public void clear() {
        for (Values values : VALUES) {
            values.enabled = false;
            values.received = 0;
        }
    }
}
