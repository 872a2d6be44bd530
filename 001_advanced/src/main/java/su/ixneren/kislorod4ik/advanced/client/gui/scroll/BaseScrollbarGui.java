/*
 * Base screen for tile inventories that adds a vertical scrollbar to GuiBase. func_73866_w_ asks
 * the subclass for a ScrollbarParams and configures the GuiScrollbar from it. After that, key
 * presses, clicks, drags and wheel events move the bar and call onScrollbarMoved so the subclass
 * can redraw its content. scrollParams is null until that init method has run, and every input
 * path reads it.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.scroll;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;

public abstract class BaseScrollbarGui<T extends TileEntity & IInventory, C extends ContainerBase<T>> extends GuiBase<T, C> {

    /**
     * Created once in the constructor; position and height are set only when func_73866_w_ runs.
     */
    protected final GuiScrollbar scrollBar;

    /**
     * Set by a click inside the bar and cleared by func_73863_a once button 0 is released;
     * scrollHeldPrevY lets it skip frames where the pointer has not moved vertically.
     */
    private boolean isScrollBarHeld = false;
    private int scrollHeldPrevY = 0;

    private ScrollbarParams scrollParams;

    public BaseScrollbarGui(C container, ResourceLocation bg) {
        super(container, bg);
        this.scrollBar = new GuiScrollbar();
    }

    /**
     * Gets location and dimensions of the scrollbar, to keep the outer bounds
     * checked and the thumb in the right place it draws itself.
     *
     * @return ScrollbarParams object with data.
     */
    protected abstract ScrollbarParams getScrollbarParameters();

    /**
     * scrollbarVerticalBound is derived from position and height, so height must change only
     * through setHeight. For example, y = 18 with height 100 gives a bound of 118.
     */
    public static class ScrollbarParams {

        private final int scrollbarPosX;
        private final int scrollbarPosY;
        private int scrollbarHeight;
        private int scrollbarVerticalBound;

        public ScrollbarParams(int x, int y, int height) {
            scrollbarPosX = x;
            scrollbarPosY = y;
            // Funnel through height resetter to ensure the bound is
            // calculated on initiation
            setHeight(height);
        }

        void setHeight(int height) {
            scrollbarHeight = height;
            scrollbarVerticalBound = scrollbarHeight + scrollbarPosY;
        }
    }

    @Override
    protected void func_73869_a(char key, int keyID) {
        // Each handled key calls onScrollbarMoved after moving the bar; any other key falls
        // through to super so normal screen keys keep working.
        if (keyID == 0x00C7) {
            // "Scroll home" - scroll to top
            scrollBar.click(scrollParams.scrollbarPosX + 1, scrollParams.scrollbarPosY + 1);
            scrollBar.wheel(1);
            onScrollbarMoved();

        } else if (keyID == 0x00CF) {
            // "Scroll end" - scroll to bottom
            scrollBar.click(scrollParams.scrollbarPosX + 1, scrollParams.scrollbarVerticalBound);
            onScrollbarMoved();

        } else if (keyID == 0x00C8) {
            // "Scroll up"
            scrollBar.wheel(1);
            onScrollbarMoved();
        } else if (keyID == 0x00D0) {
            // "Scroll down"
            scrollBar.wheel(-1);
            onScrollbarMoved();

        } else {
            super.func_73869_a(key, keyID);
        }
    }

    /**
     * Adds the screen offsets field_147003_i and field_147009_r to the bar's position because
     * mouseX and mouseY are in whole-screen coordinates.
     */
    public boolean isCurrentClicked(int mouseX, int mouseY) {
        return GuiUtils.isOver(
            mouseX,
            mouseY,
            field_147003_i + scrollParams.scrollbarPosX,
            field_147009_r + scrollParams.scrollbarPosY,
            scrollBar.getWidth(),
            scrollBar.getHeight()
        );
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // A click on the bar starts a drag and is consumed; the bar receives coordinates relative
        // to the same offsets, and super is not called.
        if (isCurrentClicked(mouseX, mouseY)) {
            isScrollBarHeld = true;
            scrollHeldPrevY = mouseY;
            // Check for thumb click.
            scrollBar.click(mouseX - field_147003_i, mouseY - field_147009_r);
            onScrollbarMoved();
            return;
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    protected abstract void onMouseWheel(int delta, int mouseX, int mouseY);

    protected abstract void onScrollbarMoved();

    /**
     * Updates both objects together so the drag clamp in func_73863_a matches the bar's drawn
     * height; it requires func_73866_w_ to have set scrollParams.
     */
    protected void setScrollBarHeight(int newHeight) {
        scrollParams.setHeight(newHeight);
        scrollBar.setHeight(newHeight);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Parameters are read again on every init, so a subclass may return values that depend on
        // the current screen size.
        scrollParams = getScrollbarParameters();

        scrollBar.setLeft(scrollParams.scrollbarPosX)
            .setTop(scrollParams.scrollbarPosY)
            .setHeight(scrollParams.scrollbarHeight);
        scrollBar.setRange(0, 0, 1);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float mouseBtn) {
        super.func_73863_a(mouseX, mouseY, mouseBtn);

        // While dragging, the pointer's Y is made relative to field_147009_r and clamped to the
        // range from scrollbarPosY to the bound. With posY 18, bound 118 and offset 40, a mouse Y
        // of 200 gives 160, which is clamped to 118.
        if (isScrollBarHeld) {
            if (Mouse.isButtonDown(0)) {
                // Check to see if the bar needs to be drawn.
                if (mouseY == scrollHeldPrevY) {
                    return;
                }
                boolean correctForZero = false;
                scrollHeldPrevY = mouseY;
                int repY = mouseY - field_147009_r;
                if (repY > scrollParams.scrollbarVerticalBound) {
                    repY = scrollParams.scrollbarVerticalBound;
                } else if (repY <= scrollParams.scrollbarPosY) {
                    repY = scrollParams.scrollbarPosY;
                    // Reaching or passing the top also sends wheel(1) after the click, the same
                    // pairing the Home key uses.
                    correctForZero = true;
                }
                scrollBar.click(scrollParams.scrollbarPosX + 1, repY);
                if (correctForZero) {
                    // Top scrolling fix.
                    scrollBar.wheel(1);
                }
                onScrollbarMoved();
            } else {
                isScrollBarHeld = false;
            }
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        int deltaZ = Mouse.getEventDWheel();

        if (deltaZ != 0) {
            int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            // Turns the raw LWJGL event position into this screen's scaled coordinates; Y is
            // flipped because LWJGL counts it from the bottom of the window, and the -1 keeps the
            // bottom row inside the range.
            int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;

            onMouseWheel(deltaZ, mouseX, mouseY);
        }
    }
}
