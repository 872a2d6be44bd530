/*
 * Base screen for item-backed inventories that adds a vertical scrollbar to GuiItemBase.
 * func_73866_w_ fetches a ScrollbarParams from the subclass and configures the GuiScrollbar with
 * it. Keyboard, click, drag and wheel input then move the bar and call onScrollbarMoved so the
 * subclass can update what it shows. Every input path reads scrollParams, which stays null until
 * that init method has run.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.scroll;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.item.GuiItemBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryForItem;

public abstract class BaseScrollbarGuiItem<I extends InventoryForItem, C extends ContainerForItem> extends GuiItemBase<I, C> {

    /**
     * Created here but positioned and sized only in func_73866_w_.
     */
    protected final GuiScrollbar scrollBar;

    /**
     * Drag state: set when a click lands on the bar, cleared in func_73863_a when button 0 is no
     * longer down; the previous Y avoids redundant work on frames without vertical movement.
     */
    private boolean isScrollBarHeld = false;
    private int scrollHeldPrevY = 0;

    private ScrollbarParams scrollParams;


    public BaseScrollbarGuiItem(C container, ResourceLocation bg) {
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
     * Keep height changes going through setHeight, since scrollbarVerticalBound is computed from
     * it. For example, y = 20 with height 80 gives a bound of 100.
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
        // Home, End, Up and Down move the bar and notify the subclass; all other keys are passed
        // to super unchanged.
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
     * Tests the pointer against the bar shifted by field_147003_i and field_147009_r, since the
     * scrollbar parameters are relative to the screen's origin while the mouse is not.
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
        // A hit starts dragging and returns early, so a click on the bar never reaches the slot
        // handling in super.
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
     * Keeps the stored bound and the bar's height in step so dragging clamps to the visible bar;
     * it must not be called before func_73866_w_.
     */
    protected void setScrollBarHeight(int newHeight) {
        scrollParams.setHeight(newHeight);
        scrollBar.setHeight(newHeight);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float mouseBtn) {
        super.func_73863_a(mouseX, mouseY, mouseBtn);

        // Frames with no vertical pointer change return early. Otherwise Y relative to
        // field_147009_r is clamped to the range from scrollbarPosY to the bound: with posY 20,
        // bound 100 and offset 30, a mouse Y of 10 gives -20, which becomes 20 and also triggers
        // the top correction.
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
                    correctForZero = true;
                }
                scrollBar.click(scrollParams.scrollbarPosX + 1, repY);
                if (correctForZero) {
                    // Top scrolling fix.
                    scrollBar.wheel(1);
                }
                onScrollbarMoved();
            } else {
                // Dragging stops on the first frame button 0 is up, even if the pointer is still
                // over the bar.
                isScrollBarHeld = false;
            }
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        int deltaZ = Mouse.getEventDWheel();

        if (deltaZ != 0) {
            // Scales the LWJGL event position into GUI coordinates and flips Y, since LWJGL
            // measures it from the window's bottom; the subclass receives the wheel delta as
            // given.
            int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;

            onMouseWheel(deltaZ, mouseX, mouseY);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Runs after super so the screen offsets are ready; the subclass's parameters are fetched
        // again on each init, for example after a resize.
        scrollParams = getScrollbarParameters();

        scrollBar.setLeft(scrollParams.scrollbarPosX)
            .setTop(scrollParams.scrollbarPosY)
            .setHeight(scrollParams.scrollbarHeight);
        scrollBar.setRange(0, 0, 1);
    }
}
