/*
 * Screen for the advanced chest that reuses GuiBaseChest and only chooses the ADVANCED_CHEST_BG
 * background rectangle.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.chest;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerAdvancedChest;

public class GuiAdvancedChest extends GuiBaseChest {
    public GuiAdvancedChest(ContainerAdvancedChest container) {
        super(container);
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.ADVANCED_CHEST_BG);
    }
}
