/*
 * Enumerates small GUI helper buttons, each pairing a sprite region with a NetworkButton action.
 * Every public render overload fills in defaults and funnels into one private render, which draws
 * the sprite, darkens it when disabled, queues a tooltip into the shared TooltipUtils list on
 * hover, and returns whether an enabled button was clicked. Call it each time the GUI draws and
 * use the return value as the click signal.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import java.awt.Color;
import java.util.Arrays;
import java.util.function.Supplier;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.item.GuiItemBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public enum MetaButtons {

    SAVE(Cords.HELPER_BUTTONS_SAVE, NetworkButton.SAVE),
    DELETE(Cords.HELPER_BUTTONS_DELETE, NetworkButton.DELETE),
    RIGHT(Cords.HELPER_BUTTONS_RIGHT, NetworkButton.RIGHT),
    LEFT(Cords.HELPER_BUTTONS_LEFT, NetworkButton.LEFT),
    CROSS(Cords.HELPER_BUTTONS_CROSS, NetworkButton.CROSS),
    MULTIPLY_X2(Cords.HELPER_MULTI_2, NetworkButton.MULTIPLY),
    DIVIDE_X2(Cords.HELPER_DIV_2, NetworkButton.DIVIDE),
    AZ(Cords.HELPER_AZ, NetworkButton.PASS),
    ELECTRIC(Cords.HELPER_ELECTRIC, NetworkButton.PASS),
    CURVED_SLATS(Cords.HELPER_CURVED_SLATS, NetworkButton.PASS),
    SLATS(Cords.HELPER_SLATS, NetworkButton.PASS),
    UP(Cords.HELPER_ARROW_UP, NetworkButton.PASS),
    DOWN(Cords.HELPER_ARROW_DOWN, NetworkButton.PASS),
    ALL(Cords.HELPER_ALL, NetworkButton.PASS),
    GROUP(Cords.HELPER_GROUP, NetworkButton.PASS),
    ALL_2(Cords.HELPER_ALL_2, NetworkButton.PASS),
    EU(Cords.HELPER_EU, NetworkButton.PASS),
    RF(Cords.HELPER_RF, NetworkButton.PASS),
    LOCK(Cords.HELPER_LOCKED, NetworkButton.LOCK),
    UNLOCK(Cords.HELPER_UNLOCKED, NetworkButton.UNLOCK),


    ;

    /**
     * Sprite region in the helper atlas; its w and h also size the dark overlay and the hover box.
     */
    private final Cords.Obj pos;
    /**
     * Action paired with this button, left for callers to act on when render returns true.
     */
    public final NetworkButton net;

    MetaButtons(Cords.Obj pos, NetworkButton net) {
        this.pos = pos;
        this.net = net;
    }

    MetaButtons(Cords.Obj pos) {
        this(pos, null);
    }

    /////////////// GUI

    private boolean render(
            int x, int y,
            int guiLeft, int guiTop, int mouseX, int mouseY, boolean mouseClicked,
            boolean isEnabled,
            Supplier<String> onEnabled,
            Supplier<String> onDisable
    ) {
        // Binds the helper texture on every call, so the sprite does not depend on what was bound
        // before.
        GuiBase.HELPERS.bind().render(x, y, pos);
        if (!isEnabled) {
            // Disabled buttons are still drawn and still show tooltips, but a 60% black overlay
            // darkens them.
            RenderUtils.drawColoredRectWidthHeight(x, y, pos.w, pos.h, Color.BLACK, 0.6F);
        }
        // Hover is tested with GUI-relative mouse coordinates, while the tooltip is queued at
        // screen coordinates by adding guiLeft and guiTop back.
        if (GuiUtils.isOver(mouseX, mouseY, x, y, pos.w, pos.h)) {
            // Picks the supplier matching the current state; a missing supplier for that state, or
            // an empty string, gives no tooltip.
            String line =
                    (isEnabled && onEnabled != null) ? onEnabled.get() :
                            (!isEnabled && onDisable != null) ? onDisable.get() : null;

            // Tooltip lines are split on real newlines and on literal "\n" sequences
            if (line != null && !line.isEmpty())
                TooltipUtils.listToRenderTooltip.add(TooltipData.of(guiLeft + mouseX, guiTop + mouseY, Arrays.asList(line.split("(\n|\\\\n)"))));
            // True only when hovered, enabled and the GUI's click flag is set, so one call both
            // draws the button and detects the press.
            return isEnabled && mouseClicked;
        }
        return false;
    }

    /**
     * Passes on the GUI's left and top offsets and its stored mouse position and click flag.
     */
    public boolean render(
            GuiBase<?, ?> gui,
            int x, int y,
            boolean isEnabled,
            Supplier<String> onEnabled,
            Supplier<String> onDisable) {
        return render(
                x, y,
                gui.field_147003_i, gui.field_147009_r, gui.mouseX, gui.mouseY, gui.mouseClicked,
                isEnabled, onEnabled, onDisable
        );
    }

    /**
     * Same unpacking for item GUIs, which share these field names but not the GuiBase type.
     */
    public boolean render(
            GuiItemBase<?, ?> gui,
            int x, int y,
            boolean isEnabled,
            Supplier<String> onEnabled,
            Supplier<String> onDisable) {
        return render(
                x, y,
                gui.field_147003_i, gui.field_147009_r, gui.mouseX, gui.mouseY, gui.mouseClicked,
                isEnabled, onEnabled, onDisable
        );
    }

    /**
     * The shorthand overloads from here on fill defaults: enabled is true and absent suppliers are
     * null, so no tooltip shows.
     */
    public boolean render(
            GuiBase<?, ?> gui,
            int x, int y,
            Supplier<String> onEnabled,
            Supplier<String> onDisable) {
        return render(gui, x, y, true, onEnabled, onDisable);
    }

    public boolean render(
            GuiBase<?, ?> gui,
            int x, int y,
            boolean isEnabled) {
        return render(gui, x, y, isEnabled, null, null);
    }

    public boolean render(
            GuiBase<?, ?> gui,
            int x, int y) {
        return render(gui, x, y, true);
    }

    /**
     * Cord variants take x and y from the coordinate object.
     */
    public boolean render(
            GuiBase<?, ?> gui,
            Cords.Cord cord,
            boolean isEnabled,
            Supplier<String> onEnabled,
            Supplier<String> onDisable) {
        return render(gui, cord.x, cord.y, isEnabled, onEnabled, onDisable);
    }

    public boolean render(
            GuiBase<?, ?> gui, Cords.Cord cord,
            boolean isEnabled
    ) {
        return render(gui, cord, isEnabled, null, null);
    }

    public boolean render(
            GuiBase<?, ?> gui, Cords.Cord cord,
            Supplier<String> onEnabled,
            Supplier<String> onDisable
    ) {
        return render(gui, cord, true, onEnabled, onDisable);
    }

    public boolean render(
            GuiBase<?, ?> gui, Cords.Cord cord
    ) {
        return render(gui, cord, true);
    }


}
