/*
 * Supplies shared display and unit logic for energy statistics records. It converts the taken
 * amount to EU, caches a colour-stripped display name on first use, and builds a coordinate
 * tooltip line.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;

public abstract class AbstractStatisticsRecord implements StatisticsRecord {

    /** Lazily cached display name with Minecraft colour-control codes stripped. */
    private transient String displayNameWithoutColor;

    @Override
    public double getTakenEU() {
        // RF records are converted through EnergyUnit.RF. EU records return the raw amount
        // unchanged.
        return isRf() ? EnergyUnit.RF.toEU(getTaken()) : getTaken();
    }

    @Override
    public String getDisplayNameWithoutColor() {
        if (displayNameWithoutColor == null) {
            // Strips hex colour tags such as #ff0000, gradients such as #ff0000-00ff00, and
            // section-sign format codes 0-9, a-f and r. The result is computed once per instance.
            displayNameWithoutColor = getDisplayName()
                .replaceAll("#([0-9a-fA-F]{6})(?:-[0-9a-fA-F]{6})*|§[0-9a-fr]", "");
        }
        return displayNameWithoutColor;
    }

    @Override
    public String buildCordTooltipLine() {
        String line = "  §f" + "x: " + getX() + " y: " + getY() + " z: " + getZ();
        if (!isEnabled()) {
            // Appends a gold-coloured disabled marker after the coordinates.
            line += " §6(Отключен)";
        }
        return line;
    }
}
