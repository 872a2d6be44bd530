/*
 * A statistics row with no tile behind it, carrying only an RF flag and a taken amount. Lombok
 * generates isRf, getTaken and a two-argument constructor, which of wraps. The other overridden
 * accessors return fixed defaults: enabled, zero priority, limit, energy and coordinates, an empty
 * name, and an icon that draws nothing.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.kislorod4ik.advanced.client.gui.interfaces.GuiItemStackDrawer;

@Getter
@AllArgsConstructor
public class StatisticsRecordPhantom extends AbstractStatisticsRecord implements StatisticsRecord {

    /**
     * The Lombok constructor takes these two fields in this order, rf then taken.
     */
    public final boolean rf;
    public final double taken;

    public static StatisticsRecordPhantom of(boolean rf, double taken) {
        return new StatisticsRecordPhantom(rf, taken);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public double getLimit() {
        return 0D;
    }

    @Override
    public double getHasEnergy() {
        return 0D;
    }

    @Override
    public double getMaxEnergy() {
        return 0D;
    }

    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getZ() {
        return 0;
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public <Gui extends GuiScreen & GuiItemStackDrawer> void drawIcon(Gui gui, int x, int y, String modeNumber) {};
}
