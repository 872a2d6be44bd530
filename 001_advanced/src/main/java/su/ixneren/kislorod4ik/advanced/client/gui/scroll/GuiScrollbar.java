package su.ixneren.kislorod4ik.advanced.client.gui.scroll;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;

/**
 * Vertical scrollbar of a screen, in GUI-relative coordinates: a 12x15 thumb that moves over a
 * track of the set height and maps onto the scroll range [min, max]. A wheel step moves by one
 * page (up for a positive delta); a click on the track puts the thumb under the pointer.
 */
public class GuiScrollbar {

    private static final int THUMB_HEIGHT = 15;

    @Getter
    private int left, top;
    @Getter
    private int width = 12, height = 16;
    private int pageSize = 1;
    private int minScroll = 0, maxScroll = 0;
    @Getter
    private int currentScroll = 0;

    public GuiScrollbar setLeft(int left) {
        this.left = left;
        return this;
    }

    public GuiScrollbar setTop(int top) {
        this.top = top;
        return this;
    }

    public GuiScrollbar setHeight(int height) {
        this.height = height;
        return this;
    }

    public GuiScrollbar setRange(int min, int max, int pageSize) {
        this.minScroll = min;
        this.maxScroll = max;
        this.pageSize = pageSize;
        if (minScroll > maxScroll) maxScroll = minScroll;
        applyRange();
        return this;
    }

    public int getRange() {
        return maxScroll - minScroll;
    }

    /**
     * Draws the thumb, taken from (u, v) of the given texture (u + 12 while the range is empty).
     */
    public void draw(GuiContainer host, ResourceLocation texture, int u, int v) {
        MetaImage image = MetaImage.of(texture).bind();
        if (getRange() == 0) {
            image.render(left, top, u + width, v, width, THUMB_HEIGHT);
        } else {
            int offset = (currentScroll - minScroll) * (height - THUMB_HEIGHT) / getRange();
            image.render(left, top + offset, u, v, width, THUMB_HEIGHT);
        }
    }

    public void click(int x, int y) {
        if (getRange() == 0) return;
        if (x > left && x <= left + width && y > top && y <= top + height) {
            currentScroll = minScroll + Math.round((float) (y - top) * getRange() / height);
            applyRange();
        }
    }

    public void wheel(int delta) {
        delta = Math.max(Math.min(-delta, 1), -1);
        currentScroll += delta * pageSize;
        applyRange();
    }

    private void applyRange() {
        currentScroll = Math.max(Math.min(currentScroll, maxScroll), minScroll);
    }
}
