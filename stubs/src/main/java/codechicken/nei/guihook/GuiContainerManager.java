// Stand-in for NEI's GuiContainerManager: NEI's hook into a container screen; it draws nothing and takes no input.
package codechicken.nei.guihook;

import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiContainerManager {
    public final GuiContainer window;

    public GuiContainerManager(GuiContainer window) {
        this.window = window;
    }

    /**
     * Builds a new manager on each call in this stub; NEI returns the manager already attached to
     * the screen.
     */
    public static GuiContainerManager getManager(GuiContainer gui) {
        return new GuiContainerManager(gui);
    }

    public void preDraw() {
    }

    public boolean objectUnderMouse(int mouseX, int mouseY) {
        return false;
    }

    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        return false;
    }

    public void mouseDragged(int mouseX, int mouseY, int button, long heldTime) {
    }

    public boolean overrideMouseUp(int mouseX, int mouseY, int button) {
        return false;
    }

    public void mouseUp(int mouseX, int mouseY, int button) {
    }

    public boolean lastKeyTyped(int keyCode, char keyChar) {
        return false;
    }

    public boolean firstKeyTyped(char keyChar, int keyCode) {
        return false;
    }

    public void handleMouseWheel() {
    }

    public void renderObjects(int mouseX, int mouseY) {
    }

    public void renderToolTips(int mouseX, int mouseY) {
    }
}
