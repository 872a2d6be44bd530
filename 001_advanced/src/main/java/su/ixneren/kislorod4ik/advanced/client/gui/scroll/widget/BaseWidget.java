package su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget;

import java.util.List;

import net.minecraft.client.gui.Gui;

/**
 * A rectangle of a scrolling list, placed in GUI-relative coordinates of its host.
 */
public abstract class BaseWidget extends Gui {

    protected final IWidgetHost hostGUI;
    public int xPosition, yPosition;
    protected int width, height;

    public BaseWidget(IWidgetHost hostGUI, int xPosition, int yPosition, int width, int height) {
        this.hostGUI = hostGUI;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.width = width;
        this.height = height;
    }

    public abstract void drawWidget();

    public abstract void onMouseClicked();

    public abstract void getTooltip(List<String> tooltip);

    /**
     * Takes screen coordinates.
     */
    public boolean isMouseOverWidget(int mouseX, int mouseY) {
        int x = mouseX - hostGUI.guiLeft();
        int y = mouseY - hostGUI.guiTop();
        return x >= xPosition && x < xPosition + width && y >= yPosition && y < yPosition + height;
    }
}
