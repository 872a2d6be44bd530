// Stand-in for MetaUI's Element: base of every UI element: keeps layout, style, callbacks and children; render runs the recalculation callbacks, drawing is a no-op.
package su.ixneren.metaui.element.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import su.ixneren.metaui.animation.node.AbstractAnimation;
import su.ixneren.metaui.animation.node.AnimationChain;
import su.ixneren.metaui.element.transform.ElementTransform;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.animation.AnimationManager;
import su.ixneren.metaui.animation.scroll.ScrollState;

public abstract class Element<T extends Element<T>> {
    @FunctionalInterface
    public interface RenderCallback {
        void render(Element<?> element, float x, float y, float width, float height);
    }

    protected final List<Consumer<T>> miscalculations = new ArrayList<>();
    protected final List<Rect<?>> highlights = new ArrayList<>();
    protected final List<Element<?>> children = new ArrayList<>();
    protected final ElementTransform transform = new ElementTransform();
    protected ScaleSize size = ScaleSize.of(0, 0);
    protected boolean canInteract = true, hoverEnabled = true, hovered, cropped, matchParentWidth, matchParentHeight;
    protected int color = 0xFFFFFFFF;
    protected float weight, opacity = 1, rotation;
    protected int[] padding = new int[4], margin = new int[4];
    protected Positioning contentX = Positioning.start(), contentY = Positioning.start();
    protected Element<?> tooltip, contextMenu;
    protected boolean contextMenuOpen;
    protected Runnable onMouseClick, onRightClick;
    protected BiConsumer<T, Boolean> onHover;
    protected RenderCallback onRender;
    protected ScrollState scrollState;
    protected int scrollableContentWidth, scrollableContentHeight;
    protected boolean scrollbarY;
    protected int scrollbarYOffsetX;
    protected float lastX, lastY;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public void render(float x, float y, PositionType... position) {
        lastX = x;
        lastY = y;
        for (Consumer<T> c : new ArrayList<>(miscalculations)) c.accept(self());
        for (Element<?> child : new ArrayList<>(children)) child.render(x, y, PositionType.START);
        if (onRender != null) onRender.render(this, x, y, size.getWidth(), size.getHeight());
    }

    /** Presses the element as a left click would, when it accepts input. */
    public boolean click() {
        if (!canInteract || onMouseClick == null) return false;
        onMouseClick.run();
        return true;
    }

    public T canInteract(boolean value) { canInteract = value; return self(); }
    public boolean canInteract() { return canInteract; }
    public boolean isHovered() { return hovered; }
    public T disableHover() { hoverEnabled = false; return self(); }
    public T color(int value) { color = value; return self(); }
    public int color() { return color; }
    public T weight(float value) { weight = value; return self(); }
    public T matchParentWidth() { matchParentWidth = true; return self(); }
    public T matchParentHeight() { matchParentHeight = true; return self(); }
    public T matchParentSize() { matchParentWidth = true; matchParentHeight = true; return self(); }
    public T size(ScaleSize value) { size = value; return self(); }
    public ScaleSize size() { return size; }
    public T padding(int all) { return padding(all, all, all, all); }
    public T padding(int vertical, int horizontal) { return padding(vertical, horizontal, vertical, horizontal); }
    public T padding(int top, int right, int bottom, int left) { padding = new int[]{top, right, bottom, left}; return self(); }
    public T margin(int top, int right, int bottom, int left) { margin = new int[]{top, right, bottom, left}; return self(); }
    public T highlight(Rect<?> rect) { highlights.add(rect); return self(); }
    public T crop() { cropped = true; return self(); }
    public T opacity(float value) { opacity = value; return self(); }
    public T rotate(float degrees) { rotation = degrees; return self(); }
    public T content(Element<?> content) { return content(content, Positioning.start(), Positioning.start()); }
    public T content(Element<?> content, Positioning x) { return content(content, x, Positioning.start()); }
    public T content(Element<?> content, Positioning x, Positioning y) {
        children.clear();
        if (content != null) children.add(content);
        contentX = x;
        contentY = y;
        return self();
    }
    public List<Element<?>> getChildren() { return children; }
    public T tooltip(Element<?> value) { tooltip = value; return self(); }
    public Element<?> getTooltip() { return tooltip; }
    public T contextMenu(Element<?> value) { contextMenu = value; return self(); }
    public Element<?> getContextMenu() { return contextMenu; }
    public void openContextMenu() { contextMenuOpen = contextMenu != null; }
    public void closeContextMenu() { contextMenuOpen = false; }
    public T onMiscalculation(Consumer<T> callback) { miscalculations.add(callback); return self(); }
    public T onMouseClick(Runnable action) { onMouseClick = action; return self(); }
    public T onRightClick(Runnable action) { onRightClick = action; return self(); }
    public T onHover(BiConsumer<T, Boolean> callback) { onHover = callback; return self(); }
    public T onRender(RenderCallback callback) { onRender = callback; return self(); }
    public T scrollState(ScrollState state) { scrollState = state; return self(); }
    public T scrollableContentWidth(int value) { scrollableContentWidth = value; return self(); }
    public T scrollableContentHeight(int value) { scrollableContentHeight = value; return self(); }
    public T scrollbarY(boolean value) { scrollbarY = value; return self(); }
    public T scrollbarYOffsetX(int value) { scrollbarYOffsetX = value; return self(); }
    public T disableScrollbarY() { scrollbarY = false; return self(); }
    public ElementTransform transform() { return transform; }
    public AnimationChain animate(AnimationManager manager, String key) { return new AnimationChain(manager, key, transform); }
    public T cancelAnimations() { transform.cancelAnimations(); return self(); }
}
