// Stand-in for AE2's ButtonToolTips: localized button tooltip texts.
package appeng.core.localization;

import net.minecraft.util.StatCollector;

public enum ButtonToolTips {
    StackInteraction, Set, LeftClick, RightClick;

    public String getUnlocalized() {
        return "gui.tooltips.appliedenergistics2." + name();
    }

    public String getLocal() {
        return StatCollector.func_74838_a(getUnlocalized());
    }
}
