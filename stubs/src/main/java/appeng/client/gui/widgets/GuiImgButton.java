// Stand-in for AE2's GuiImgButton: a settings button showing its setting's current value (text only here).
package appeng.client.gui.widgets;

import appeng.api.config.Settings;

import net.minecraft.client.gui.GuiButton;

public class GuiImgButton extends GuiButton {
    private final Enum buttonSetting;
    private Enum currentValue;
    private String fillVar;

    public GuiImgButton(int x, int y, Enum idx, Enum val) {
        super(0, x, y, 16, 16, "");
        this.buttonSetting = idx;
        this.currentValue = val;
    }

    public void set(Enum e) {
        currentValue = e;
    }

    public Settings getSetting() {
        return (Settings) buttonSetting;
    }

    public void setFillVar(String fillVar) {
        this.fillVar = fillVar;
    }

    /**
     * This gives raw enum names, whereas AE2's button gives the localized tooltip of its current
     * value.
     */
    public String getMessage() {
        String text = buttonSetting.name() + "\n" + currentValue.name();
        return fillVar == null ? text : text + "\n" + fillVar;
    }
}
