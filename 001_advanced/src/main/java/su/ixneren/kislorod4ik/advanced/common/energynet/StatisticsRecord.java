/*
 * Read-only view of one statistics row. It covers enabled state, priority, limit, energy taken
 * both raw and in EU, stored and maximum energy, the RF flag, and coordinates. It also covers
 * display names and a tooltip line, plus drawing an icon on a GUI that is both a GuiScreen and a
 * GuiItemStackDrawer.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.kislorod4ik.advanced.client.gui.interfaces.GuiItemStackDrawer;

public interface StatisticsRecord {

    boolean isEnabled();

    int getPriority();

    double getLimit();

    double getTaken();

    double getTakenEU();

    double getHasEnergy();

    double getMaxEnergy();

    boolean isRf();

    int getX();

    int getY();

    int getZ();

    String getDisplayName();

    String getDisplayNameWithoutColor();

    String buildCordTooltipLine();

    <Gui extends GuiScreen & GuiItemStackDrawer> void drawIcon(Gui gui, int x, int y, String modeNumber);
}
