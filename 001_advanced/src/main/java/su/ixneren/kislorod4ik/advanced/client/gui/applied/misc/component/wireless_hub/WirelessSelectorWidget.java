/*
 * Draws one 173x24 list row for a wireless entity and adds a filled frame behind it when the
 * host's selected entity equals the row's entity. drawWidget skips empty rows and sets up blended,
 * unlit GL state. It then draws the optional highlight, followed by the item and name from the
 * base class, and restores the state afterwards. Clicks do nothing.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;

@SideOnly(Side.CLIENT)
public class WirelessSelectorWidget extends WirelessWidgetBase {


    private static final int borderThickness = 1;
    private static final int selectorBorderColor = 0xFF00FFFF;

    public WirelessSelectorWidget(IWirelessSelector selectorGui, final ItemStack wirelessStack, final int xPos, final int yPos) {
        super(selectorGui, wirelessStack, xPos, yPos,173,24);
    }

    /**
     * Fills the whole row with the given colour, then overlays 1-pixel edge lines and 2x2 corner
     * squares; the bottom edge sits at height-2, so a row at posY 10 with height 24 ends at 32,
     * with its bottom line running from 31 to 32.
     */
    private void drawHollowRectWithCorners(final int posX, final int posY, final int color) {
        int rightXEnd = posX + this.width;
        int rightXStart = rightXEnd - borderThickness;
        int leftXEnd = posX + borderThickness;
        int topYEnd = posY + borderThickness;
        int bottomYEnd = posY + this.height - 2;
        int bottomYStart = bottomYEnd - borderThickness;

        Gui.func_73734_a(posX, posY, rightXEnd, bottomYEnd, color);
        //top left corner
        Gui.func_73734_a(posX, posY, leftXEnd + 1, topYEnd + 1, selectorBorderColor);
        //top right corner
        Gui.func_73734_a(rightXEnd, posY, rightXStart - 1, topYEnd + 1, selectorBorderColor);
        //bottom right corner
        Gui.func_73734_a(rightXEnd, bottomYEnd, rightXStart - 1, bottomYStart - 1, selectorBorderColor);
        //bottom left corner
        Gui.func_73734_a(posX, bottomYEnd, leftXEnd + 1, bottomYStart - 1, selectorBorderColor);
        // top line
        Gui.func_73734_a(posX, posY, rightXEnd, topYEnd, selectorBorderColor);
        // bottom line
        Gui.func_73734_a(posX, bottomYStart, rightXEnd, bottomYEnd, selectorBorderColor);
        // left line
        Gui.func_73734_a(posX, posY, leftXEnd, bottomYEnd, selectorBorderColor);
        // right line
        Gui.func_73734_a(rightXStart, posY, rightXEnd, bottomYEnd, selectorBorderColor);
    }

    private int getBackgroundColor() {
        return 4435779;
    }

    @Override
    public void drawWidget() {
        if (!hasWireless()) {
            return;
        }
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor3f(1.0F, 1.0F, 1.0F);

        // The cast requires the host passed to the constructor to be an IWirelessSelector; equals
        // decides the highlight, and a null selection draws none.
        WirelessEntity selector = ((IWirelessSelector)this.hostGUI).getWirelessSelector();
        WirelessEntity entity = getWirelessEntity();
        if (selector != null && selector.equals(entity)) {
            drawHollowRectWithCorners(this.xPosition, this.yPosition - 1, getBackgroundColor());
        }

        drawWirelessStack();

        // Restores lighting and blending and clears the colour, so later GUI drawing is not
        // affected by the state set above.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void onMouseClicked() {
    }
}
