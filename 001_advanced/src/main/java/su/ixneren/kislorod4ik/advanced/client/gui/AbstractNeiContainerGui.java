/*
 * Bridges NEI's GuiContainerManager onto a MetaUI container screen whose coordinates are treated
 * as display pixels, while NEI works in the scaled resolution. Each frame, renderGui refreshes the
 * scaled size and converts the mouse position. It then lets the subclass set guiLeft, guiTop and
 * size through setNeiGuiBounds, and runs NEI's preDraw before MetaUI draws. NEI itself is drawn by
 * a tooltip-layer element registered at init. Input overrides offer clicks, mouse-up and keys to
 * NEI first, then fall back to the overridable MetaUi hooks. Every NEI call runs inside
 * withNeiScreen, which swaps the screen width and height to the scaled size and restores them
 * afterwards.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import codechicken.nei.guihook.GuiContainerManager;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.inventory.Container;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.gui.AbstractContainerGui;
import su.ixneren.metaui.layer.LayerInputPolicy;
import su.ixneren.metaui.layer.LayerPlacement;
import su.ixneren.metaui.layer.UiLayer;
import su.ixneren.metaui.util.MouseUtils;

public abstract class AbstractNeiContainerGui<T extends Container> extends AbstractContainerGui<T> {

    /**
     * Scaled-resolution screen size, refreshed at init and on each renderGui; used as NEI's width
     * and height and as the target scale of the mouse conversion.
     */
    private int neiScreenWidth;
    private int neiScreenHeight;
    /**
     * Mouse position in scaled units, stored by renderGui and read later in the same frame by
     * canRenderContent and renderNei.
     */
    private int neiMouseX;
    private int neiMouseY;

    protected AbstractNeiContainerGui(T container) {
        super(container);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        updateNeiScreenSize();
        // Registers a 1-pixel, hover-disabled element in the tooltip layer whose render callback
        // draws NEI, with a PASS_THROUGH input policy, a zero anchor and
        // closeWhenAnchorMissing(false).
        layers.target(UiLayer.TOOLTIP).getEntry()
            .content(((FixedSizeElement) FixedSizeFactory.size(1).disableHover())
                .onRender((e, x, y, w, h) -> this.renderNei()))
            .placement(LayerPlacement.BELOW_START)
            .inputPolicy(LayerInputPolicy.PASS_THROUGH)
            .closeWhenAnchorMissing(false)
            .anchor(0f, 0f, 0f, 0f)
            .open();
    }

    /**
     * Order matters: the scaled size must be current before the mouse conversion, and the bounds
     * must be set before preDraw so NEI sees this frame's layout.
     */
    protected final void renderGui(int mouseX, int mouseY, float f) {
        updateNeiScreenSize();
        neiMouseX = toNeiMouseX(mouseX);
        neiMouseY = toNeiMouseY(mouseY);
        updateNeiGuiBounds();
        GuiContainerManager manager = getNeiManager();
        if (manager != null) {
            withNeiScreen(manager::preDraw);
        }
        renderMetaUi(mouseX, mouseY, f);
    }

    protected abstract void renderMetaUi(int mouseX, int mouseY, float f);

    @Override
    protected boolean canRenderContent() {
        if (!super.canRenderContent()) {
            return false;
        }
        GuiContainerManager manager = getNeiManager();
        // Content is suppressed whenever NEI reports an object under the mouse position stored by
        // the last renderGui; with no manager, only the parent's check applies.
        return manager == null || !withNeiScreenResult(() -> manager.objectUnderMouse(neiMouseX, neiMouseY));
    }

    /**
     * Override to set guiLeft, guiTop, xSize and ySize based on real GuiContainer parent. Call setNeiGuiBounds with
     * parent bounds in display pixels.
     */
    protected void updateNeiGuiBounds() {}

    protected final void setNeiGuiBounds(float parentLeft, float parentTop, float parentWidth, float parentHeight) {
        // Ratio of scaled to display pixels; e.g. 480/1920 = 0.25 turns parentLeft 400 into
        // guiLeft 100 and a parent width of 704 into xSize 176; sizes are clamped to at least 1.
        float scaleX = (float) neiScreenWidth / field_146297_k.field_71443_c;
        float scaleY = (float) neiScreenHeight / field_146297_k.field_71440_d;

        field_147003_i = Math.round(parentLeft * scaleX);
        field_147009_r = Math.round(parentTop * scaleY);
        field_146999_f = Math.max(1, Math.round(parentWidth * scaleX));
        field_147000_g = Math.max(1, Math.round(parentHeight * scaleY));
    }

    @Override
    protected final void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        GuiContainerManager manager = getNeiManager();
        // NEI sees the click first; if it consumes it, MetaUI never receives it.
        if (manager != null && withNeiScreenResult(
            () -> manager.mouseClicked(toNeiMouseX(mouseX), toNeiMouseY(mouseY), mouseButton))) {
            return;
        }
        mouseClickedMetaUi(mouseX, mouseY, mouseButton);
    }

    /**
     * Default hands the click to the parent; subclasses override this hook because the dispatching
     * method is final.
     */
    protected void mouseClickedMetaUi(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected final void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        // Drags go to MetaUI first and are then always forwarded to NEI, with no consumption
        // check.
        mouseClickMoveMetaUi(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        GuiContainerManager manager = getNeiManager();
        if (manager != null) {
            withNeiScreen(
                () -> manager
                    .mouseDragged(toNeiMouseX(mouseX), toNeiMouseY(mouseY), clickedMouseButton, timeSinceLastClick));
        }
    }

    protected void mouseClickMoveMetaUi(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
    }

    @Override
    protected final void func_146286_b(int mouseX, int mouseY, int state) {
        GuiContainerManager manager = getNeiManager();
        // Converted once into locals (shadowing the fields) so that both NEI calls get the same
        // point.
        int neiMouseX = toNeiMouseX(mouseX);
        int neiMouseY = toNeiMouseY(mouseY);
        // overrideMouseUp lets NEI swallow the release entirely; otherwise MetaUI handles it and
        // NEI's mouseUp follows, skipped for a negative state, which carries no button.
        if (manager != null && withNeiScreenResult(() -> manager.overrideMouseUp(neiMouseX, neiMouseY, state))) {
            return;
        }
        mouseMovedOrUpMetaUi(mouseX, mouseY, state);
        if (manager != null && state >= 0) {
            withNeiScreen(() -> manager.mouseUp(neiMouseX, neiMouseY, state));
        }
    }

    protected void mouseMovedOrUpMetaUi(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    protected final void func_73869_a(char typedChar, int keyCode) {
        // A focused MetaUI text input takes every key directly, so NEI shortcuts cannot intercept
        // typed characters.
        if (MetaUiPlatform.textInput()
            .hasFocus()) {
            keyTypedMetaUi(typedChar, keyCode);
            return;
        }
        GuiContainerManager manager = getNeiManager();
        if (manager != null && withNeiScreenResult(() -> manager.lastKeyTyped(keyCode, typedChar))) {
            return;
        }
        keyTypedMetaUi(typedChar, keyCode);
    }

    protected void keyTypedMetaUi(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public final void func_146282_l() {
        int key = Keyboard.getEventKey();
        char c = Keyboard.getEventCharacter();
        // Handles key presses and character-only events (key 0 with a defined character); releases
        // skip straight to the final client call.
        if (Keyboard.getEventKeyState() || (key == 0 && Character.isDefined(c))) {
            if (MetaUiPlatform.textInput()
                .hasFocus()) {
                func_73869_a(c, key);
                field_146297_k.func_152348_aa();
                return;
            }
            GuiContainerManager manager = getNeiManager();
            // firstKeyTyped is NEI's early chance; unconsumed keys go through func_73869_a, where
            // NEI's lastKeyTyped gets a second chance before MetaUI.
            if (manager == null || !withNeiScreenResult(() -> manager.firstKeyTyped(c, key))) {
                func_73869_a(c, key);
            }
        }
        field_146297_k.func_152348_aa();
    }

    @Override
    public final void func_146274_d() {
        // Recorded before any early return below, so MetaUI gets the wheel delta even when NEI's
        // handleMouseWheel is not reached.
        MouseUtils.addWheelDelta(Mouse.getEventDWheel());

        // Event position in MetaUI units, with Y flipped because the LWJGL origin is bottom-left;
        // e.g. height 1080 on a 1080-pixel display maps event Y 0 to 1079.
        int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
        int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
        int mouseButton = Mouse.getEventButton();

        if (Mouse.getEventButtonState()) {
            // With that settings flag on, the counter lets only the first of overlapping presses
            // through and, via the decrement below, only the last release.
            if (field_146297_k.field_71474_y.field_85185_A && field_146298_h++ > 0) {
                return;
            }
            field_146287_f = mouseButton;
            field_146288_g = Minecraft.func_71386_F();
            func_73864_a(x, y, field_146287_f);
        } else if (mouseButton != -1) {
            if (field_146297_k.field_71474_y.field_85185_A && --field_146298_h > 0) {
                return;
            }
            field_146287_f = -1;
            func_146286_b(x, y, mouseButton);
        } else if (field_146287_f != -1 && field_146288_g > 0L) {
            long l = Minecraft.func_71386_F() - field_146288_g;
            func_146273_a(x, y, field_146287_f, l);
        }

        GuiContainerManager manager = getNeiManager();
        if (manager != null) {
            withNeiScreen(manager::handleMouseWheel);
        }
    }

    /**
     * Draws NEI objects and tooltips in scaled coordinates; the GL state is pushed before and
     * popped in the finally, even if NEI throws.
     */
    private void renderNei() {
        GuiContainerManager manager = getNeiManager();
        if (manager == null) {
            return;
        }

        pushNeiRenderState();
        try {
            withNeiScreen(() -> {
                RenderHelper.func_74520_c();
                int savedXSize = field_146999_f;
                GL11.glPushMatrix();
                try {
                    // Objects are drawn relative to guiLeft and guiTop; the matrix is popped
                    // before the tooltips, so they are drawn untranslated.
                    GL11.glTranslatef(field_147003_i, field_147009_r, 0);
                    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
                    // xSize is temporarily replaced by a width derived from the right edge:
                    // guiLeft 100, xSize 176 and screen width 480 give 2*276-480 = 72 (at least
                    // 1); the finally restores the real value.
                    field_146999_f = Math.max(1, 2 * (field_147003_i + savedXSize) - neiScreenWidth);
                    manager.renderObjects(neiMouseX, neiMouseY);
                } finally {
                    field_146999_f = savedXSize;
                    GL11.glPopMatrix();
                }
                manager.renderToolTips(neiMouseX, neiMouseY);
            });
        } finally {
            popNeiRenderState();
        }
    }

    private void pushNeiRenderState() {
        // Saves all attributes and both matrices, then sets an orthographic projection spanning
        // the scaled screen with depth 1000 to 3000, and moves the modelview to -2000, inside that
        // range.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glOrtho(0, neiScreenWidth, neiScreenHeight, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
    }

    private void popNeiRenderState() {
        // Pops in the reverse order of the push and leaves modelview as the active matrix mode.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopAttrib();
    }

    private void updateNeiScreenSize() {
        // Built from the current display size, so a window resize is picked up on the next call.
        ScaledResolution sr = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c,
            field_146297_k.field_71440_d);
        neiScreenWidth = sr.func_78326_a();
        neiScreenHeight = sr.func_78328_b();
    }

    private int toNeiMouseX(int mouseX) {
        // Treats the input as display pixels: with a 1920-wide display and a scaled width of 480,
        // mouseX 800 becomes 200; integer division truncates.
        return mouseX * neiScreenWidth / field_146297_k.field_71443_c;
    }

    private int toNeiMouseY(int mouseY) {
        return mouseY * neiScreenHeight / field_146297_k.field_71440_d;
    }

    private GuiContainerManager getNeiManager() {
        // May return null; every caller then skips NEI and uses only MetaUI.
        return GuiContainerManager.getManager(this);
    }

    private void withNeiScreen(Runnable action) {
        // The finally restores MetaUI's size even if NEI throws, since later MetaUI code reads
        // these same fields.
        int metaUiWidth = field_146294_l;
        int metaUiHeight = field_146295_m;
        field_146294_l = neiScreenWidth;
        field_146295_m = neiScreenHeight;
        try {
            action.run();
        } finally {
            field_146294_l = metaUiWidth;
            field_146295_m = metaUiHeight;
        }
    }

    private boolean withNeiScreenResult(BooleanSupplier action) {
        // Same swap as withNeiScreen, but returns the action's boolean.
        int metaUiWidth = field_146294_l;
        int metaUiHeight = field_146295_m;
        field_146294_l = neiScreenWidth;
        field_146295_m = neiScreenHeight;
        try {
            return action.getAsBoolean();
        } finally {
            field_146294_l = metaUiWidth;
            field_146295_m = metaUiHeight;
        }
    }
}
