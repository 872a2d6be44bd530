/*
 * Shared base for imprinter widgets: it holds one optional ItemStack and draws it as an icon
 * followed by its display name. Every change made through setTargetStack notifies onStackChanged.
 * Clearing notifies only when asked. Subclasses decide how the stack is framed and what clicks do.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.BaseWidget;
import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.IWidgetHost;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldCellLoader;

@SideOnly(Side.CLIENT)
public abstract class ImprinterWidgetBase extends BaseWidget {

    /**
     * A null stack means the widget is empty; hasBee and drawBeeStack both test for it.
     */
    @Getter
    private ItemStack targetStack;

    public ImprinterWidgetBase(
            final IWidgetHost hostGui,
            final ItemStack targetBee,
            final int xPos,
            final int yPos,
            final int width,
            final int height) {
        super(hostGui, xPos, yPos, width, height);
        // onStackChanged runs here, inside the constructor, so a subclass override runs before
        // that subclass's own fields are set.
        setTargetStack(targetBee);
    }

    /**
     * Pass false to empty the widget without triggering onStackChanged.
     */
    public void clearStack(boolean doUpdate) {
        this.targetStack = null;
        if (doUpdate) onStackChanged();
    }

    protected void drawBeeStack() {
        if (targetStack == null) return;

        GuiUtils.drawItemStack(targetStack, xPosition, yPosition, "");

        String displayName = targetStack.func_82833_r();
        // Names longer than 22 characters are cut to 19 plus "...", keeping 22 in total. A
        // 30-character name shows its first 19 characters then "...". A 22-character name is left
        // whole.
        if (displayName.length() > 22) displayName = displayName.substring(0, 19) + "...";

        // Text starts 20 pixels right of the icon origin and 5 pixels down.
        GuiTextFieldCellLoader.MINECRAFT_SEVEN.func_78276_b(displayName, xPosition + 20, yPosition + 5, 16777215);
    }

    /**
     * Hook left empty here; subclasses override it to react to any stack change.
     */
    public void onStackChanged() {}

    public void clearWidget() {
        clearStack(true);
    }

    @Override
    public void getTooltip(List<String> tooltip) {}

    public boolean hasBee() {
        return targetStack != null;
    }

    public void setTargetStack(ItemStack stack) {
        this.targetStack = stack;
        onStackChanged();
    }
}
