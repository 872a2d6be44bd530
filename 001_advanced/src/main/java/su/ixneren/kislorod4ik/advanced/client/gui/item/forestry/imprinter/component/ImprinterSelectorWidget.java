/*
 * Client-side widget that draws one bee entry in the imprinter list and outlines it while it is
 * the host's current selection. The host is cast to ImprinterSelector on each draw, so the widget
 * must be built with such a host. Nothing is drawn while the widget holds no stack. Clicks do
 * nothing here.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ImprinterSelectorWidget extends ImprinterWidgetBase {

    /**
     * Not read by the drawing code, which hard-codes its 1-pixel edges.
     */
    private static final int borderThickness = 1;
    private static final int selectorBorderColor;

    static {
        selectorBorderColor = 0xFF00FFFF;
    }

    public ImprinterSelectorWidget(ImprinterSelector selectorGui, ItemStack beeStack, int xPos, int yPos) {
        super(selectorGui, beeStack, xPos, yPos, 149, 20);
    }

    /**
     * Fills a background block, then paints the border colour over it as four 2x2 corner squares
     * and four 1-pixel edges. For posX=x and posY=y the block spans x..x+149 and y..y+18, and the
     * edges cover rows y and y+17 and columns x and x+148.
     */
    private void drawHollowRectWithCorners(int posX, int posY, int color) {
        int rightXEnd = posX + 149;
        int rightXBegin = rightXEnd - 1;
        int leftXEnd = posX + 1;
        int topYEnd = posY + 1;
        int bottomYEnd = posY + 18;
        int bottomYBegin = bottomYEnd - 1;
        Gui.func_73734_a(posX, posY, rightXEnd, bottomYEnd, color);
        Gui.func_73734_a(posX, posY, leftXEnd + 1, topYEnd + 1, selectorBorderColor);
        Gui.func_73734_a(rightXEnd, posY, rightXBegin - 1, topYEnd + 1, selectorBorderColor);
        Gui.func_73734_a(rightXEnd, bottomYEnd, rightXBegin - 1, bottomYBegin - 1, selectorBorderColor);
        Gui.func_73734_a(posX, bottomYEnd, leftXEnd + 1, bottomYBegin - 1, selectorBorderColor);
        Gui.func_73734_a(posX, posY, rightXEnd, topYEnd, selectorBorderColor);
        Gui.func_73734_a(posX, bottomYBegin, rightXEnd, bottomYEnd, selectorBorderColor);
        Gui.func_73734_a(posX, posY, leftXEnd, bottomYEnd, selectorBorderColor);
        Gui.func_73734_a(rightXBegin, posY, rightXEnd, bottomYEnd, selectorBorderColor);
    }

    private int getBackgroundColor() {
        return 4435779;
    }

    @Override
    public void drawWidget() {
        if (!(hasBee())) {
            return;
        }
        GL11.glDisable(2896);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glColor3f(1.0f, 1.0f, 1.0f);
        ItemStack selectedBee = ((ImprinterSelector) hostGUI).getImprinterSelector();
        // Reference comparison, so the outline appears only when the host returns this exact
        // ItemStack instance, not merely an equal stack.
        if (selectedBee == getTargetStack()) {
            // Drawn one pixel above the widget origin, so the 18-pixel block spans yPosition-1 to
            // yPosition+17 inside the 20-pixel widget height.
            drawHollowRectWithCorners(xPosition, yPosition - 1, getBackgroundColor());
        }
        // Drawn after the outline so the icon and name sit on top of it.
        drawBeeStack();
        // Switches back the same two capabilities that were changed before drawing, so the GL
        // state after this widget matches the state before it.
        GL11.glEnable(2896);
        GL11.glDisable(3042);
    }

    @Override
    public void onMouseClicked() {}
}
