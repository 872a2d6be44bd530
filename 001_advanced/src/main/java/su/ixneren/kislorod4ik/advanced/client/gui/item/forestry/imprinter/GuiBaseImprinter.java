/*
 * Client screen that lists item stacks supplied by a subclass, lets the player filter them by
 * name, pick one from a scrolling column of selector widgets and request it from the server with a
 * chosen multiplier. During initSettings, fillImprinterStacks fills imprinterStacks.
 * getImprinterStacks filters that list by the search text, and updateWidgets maps the filtered
 * list onto the widgets using currentScroll. Each frame func_73863_a recomputes the scroll range,
 * which sets flagWidgetsNeedUpdate so drawWidgets refreshes the widgets before drawing them.
 * Clicking a widget sets selected; the give button sends selected and multiplier in a
 * C2SImprinterGivePlayer packet, and each multiplier change is sent as C2SImprinterMultiplier.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component.ImprinterSelector;
import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component.ImprinterSelectorWidget;
import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component.ImprinterWidgetBase;
import su.ixneren.kislorod4ik.advanced.client.gui.scroll.BaseScrollbarGuiItem;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextArea;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldCellLoader;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemBaseImprinter;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SImprinterGivePlayer;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SImprinterMultiplier;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public abstract class GuiBaseImprinter extends BaseScrollbarGuiItem<InventoryImprinter, ContainerImprinter> implements ImprinterSelector {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/item/gui_imprinter.png");
    /**
     * Background size in pixels, 180 by 221, passed to setBackground.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(180, 221);
    /**
     * Give button area relative to the GUI origin: x 44, y 106, 92 wide, 21 high; used for the
     * tooltip, the label tint and the deselect hit test.
     */
    private static final Cords.Obj BUTTON_GIVE = Cords.Obj.of(44, 106, 92, 21);


    @Getter
    private final ImprinterSelectorWidget[] imprinterSelectorWidgets;
    @Getter
    protected ItemStack selected;
    @Getter
    protected int currentScroll = 0;
    @Getter
    protected boolean flagWidgetsNeedUpdate;

    @Getter
    private final int widgetStartX;
    @Getter
    private final int widgetStartY;
    @Getter
    private final int widgetSize;
    @Getter
    private final int widgetRow;

    @Getter
    private final int widgetWidth;
    @Getter
    private final int widgetHeight;

    @Getter
    private final int scrollBarX;
    @Getter
    private final int scrollBarY;

    @Getter
    private GuiTextArea searchInput;
  @Getter
    protected int multiplier = 1;
  @Getter
  private int multiplierButtonY;

    /**
     * Full unfiltered list; subclasses fill it and getImprinterStacks filters it.
     */
    protected final List<ItemStack> imprinterStacks = new ArrayList<>();
    protected abstract void fillImprinterStacks();

    public GuiBaseImprinter(ContainerImprinter container) {
        super(container, BG);

        widgetStartX = 11;
        widgetStartY = 42;
        widgetSize = 10;
        widgetRow = 3;

        scrollBarX = 161;
        scrollBarY = 41;

        widgetWidth = 159;
        widgetHeight = 59;

        imprinterSelectorWidgets = new ImprinterSelectorWidget[widgetSize];
    }

    @Override
    protected void initSettings() {
        // Filled before anything reads the list; both subclasses fill only when it is empty, so
        // re-initialising does not duplicate entries.
        fillImprinterStacks();
        setBackground(BG_RECT);
      multiplier = ItemBaseImprinter.getMultiplier(inventory.getItemStack());
        // Created only once, so the typed search text survives when the screen is re-initialised.
        if (searchInput == null) {
            searchInput = new GuiTextArea(
                GuiTextFieldCellLoader.MINECRAFT_SEVEN,
                48, 16, 84, 14,
                1, false
            );
            searchInput.setFocused(false);
            searchInput.setMaxGuiLength(13);
            searchInput.setMaxStringLength(13);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Lets held keys repeat in the search box; turned off again in func_146281_b.
        Keyboard.enableRepeatEvents(true);

        // New widgets are built on each init at 20-pixel steps, giving rows at y 42, 62 and 82.
        for (int row = 0; row < widgetRow && row < imprinterSelectorWidgets.length; row++) {
            ImprinterSelectorWidget widget = new ImprinterSelectorWidget(
                this,
                null,
                widgetStartX,
                widgetStartY + 20 * row
            );
            imprinterSelectorWidgets[row] = widget;
        }
        updateScrollMaximum();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Every frame, each widget showing a stack goes through updateWidget, which also re-maps
        // all widgets to the current filtered list.
        Arrays.stream(imprinterSelectorWidgets)
            .filter(Objects::nonNull)
            .filter(ImprinterWidgetBase::hasBee)
            .forEach(this::updateWidget);

        // The request goes out only when drawAreaFrameTooltip returns true for the give area
        // during a click and a stack is selected; it carries a stack taken from the client player,
        // the selected stack and the multiplier.
        if (drawAreaFrameTooltip(
            BUTTON_GIVE, () -> Arrays.asList(
                "Для получения выберите предмет из списка.",
                "Будет выдано: x" + multiplier,
                "У вас должно быть место в инвентаре!"
            )
        ) && mouseClicked && selected != null) {
          new C2SImprinterGivePlayer(field_146297_k.field_71439_g.func_71045_bC(), selected, multiplier).sendToServer();;
        }
        // Recomputed each frame so the range follows the search text; this also sets
        // flagWidgetsNeedUpdate, so the next foreground pass redraws the filtered widgets.
        updateScrollMaximum();
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        drawWidgets(mouseX, mouseY);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // Scroll bar uses the sprite at (0, 241) of the background texture.
        scrollBar.draw(this, BG, 0, 241);

        if (searchInput != null) {
            searchInput.drawTextBox();
            if (mouseClicked) {
                // Clicks reach the search box through the stored mouse coordinates rather than
                // this method's parameters.
                searchInput.mouseClicked(this.mouseX, this.mouseY, Mouse.getEventButton());
            }
        }

        // Label tint switches from white to pale yellow while the give button is hovered.
        field_146289_q.func_78261_a(
            "Получить",
            BUTTON_GIVE.x + 22,
            BUTTON_GIVE.y + 7,
            isHover(BUTTON_GIVE.x, BUTTON_GIVE.y, BUTTON_GIVE.w, BUTTON_GIVE.h) ? 0xFFFFA0 : 0xFFFFFF
        );
    }

    @Override
    protected void drawLeftHelpers() {
      super.drawLeftHelpers();
      // Stored before drawing so func_73864_a can hit-test the same spot.
      multiplierButtonY = helpersCurrentY;
      // When render returns true the multiplier steps forward; right clicks are handled separately
      // in func_73864_a.
      if (MetaButtons.MULTIPLY_X2.render(this, cordHelpers.x, helpersCurrentY, true,
        () -> "Количество: x" + multiplier + "\nЛКМ - увеличить\nПКМ - уменьшить",
        null)) {
        cycleMultiplier(true);
      }
      // Advances the helper column so later helpers draw below this button.
      helpersCurrentY += Cords.HELPER_MULTI_2.h;
    }

    /**
     * Steps through powers of two from 1 to 32 and wraps: forward 16 → 32 → 1, backward 2 → 1 →
     * 32. Each change is sent to the server at once.
     */
    private void cycleMultiplier(boolean forward) {
        if (forward) {
            multiplier = multiplier < 32 ? multiplier * 2 : 1;
        } else {
            multiplier = multiplier > 1 ? multiplier / 2 : 32;
        }
        new C2SImprinterMultiplier(multiplier).sendToServer();
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Cursor blink only advances while the box has focus.
        if (searchInput != null && searchInput.isFocused()) {
            searchInput.updateCursorCounter();
        }
    }

    @Override
    protected BaseScrollbarGuiItem.ScrollbarParams getScrollbarParameters() {
        // Scroll bar sits at (161, 41) with a track as tall as the widget area, 59.
        return new BaseScrollbarGuiItem.ScrollbarParams(scrollBarX, scrollBarY, widgetHeight);
    }

    @Override
    protected void onMouseWheel(int deltaZ, int mouseX, int mouseY) {
        // The hit test uses screen coordinates, so the GUI origin is added to the relative widget
        // start.
        int posXStart = field_147003_i + widgetStartX;
        int posYStart = field_147009_r + widgetStartY;
        if (!GuiUtils.isOver(mouseX, mouseY, posXStart, posYStart, widgetWidth, widgetHeight)) return;
        // Scrolling is skipped while the GuiScreen key check returns true; otherwise the bar moves
        // and currentScroll is refreshed.
        if (!GuiScreen.func_146272_n()) {
            scrollBar.wheel(deltaZ);
            onScrollbarMoved();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
      // Right click on the multiplier button halves it and returns before super, so that click
      // reaches nothing else.
      if (mouseButton == 1 && isHover(cordHelpers.x, multiplierButtonY, Cords.HELPER_MULTI_2.w, Cords.HELPER_MULTI_2.h)) {
        cycleMultiplier(false);
        return;
      }
      super.func_73864_a(mouseX, mouseY, mouseButton);

        // Any click outside the give button and the helper column clears the selection first; the
        // loop below may then reselect, so clicking a widget replaces the choice and clicking
        // empty space deselects.
        if (!isHover(BUTTON_GIVE.x, BUTTON_GIVE.y, BUTTON_GIVE.w, BUTTON_GIVE.h)
          && !isHover(cordHelpers.x, cordHelpers.y, Cords.HELPER_MULTI_2.w, helpersCurrentY - cordHelpers.y)) selected = null;

        // Only the first widget under the cursor that shows a stack is taken.
        for (ImprinterSelectorWidget widget : imprinterSelectorWidgets) {
            if (widget != null && widget.hasBee() && widget.isMouseOverWidget(mouseX, mouseY)) {
                selected = widget.getTargetStack();
                updateWidget(widget);
                break;
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // While the search box has focus it takes every key, and super sees none of them.
        if (searchInput.isFocused()) {
            searchInput.textAreaKeyTyped(typedChar, keyCode);
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    protected void onScrollbarMoved() {
        // Widgets are only marked stale here; the actual refresh waits for drawWidgets.
        currentScroll = scrollBar.getCurrentScroll();
        flagWidgetsNeedUpdate = true;
    }

    @Override
    public ItemStack getImprinterSelector() {
        return selected;
    }

    @Nonnull
    @Override
    public FontRenderer getFontRenderer() {
        return field_146289_q;
    }

    @Override
    public int guiLeft() {
        return field_147003_i;
    }

    @Override
    public int guiTop() {
        return field_147009_r;
    }

    private List<ItemStack> getImprinterStacks() {
        // Only the first line of the text area is searched.
        String searchText = searchInput.getText()[0];
        if (searchText == null || searchText.isEmpty()) {
            // With no search text the backing list itself is returned, not a copy.
            return imprinterStacks;
        }
        List<ItemStack> searchedStacks = new ArrayList<>();
        String searchLower = searchText.toLowerCase();
        // Each whitespace-separated word must appear somewhere in the lowercased display name, in
        // any order: "bee for" matches "Forest Bee". Stacks with a null name are skipped.
        String[] searchWords = searchLower.split("\\s+");

        for (ItemStack beeStack : imprinterStacks) {
            String displayName = beeStack.func_82833_r();
            if (displayName == null) continue;
            String displayNameLower = displayName.toLowerCase();
            boolean matchesAll = true;
            for (String word : searchWords) {
                if (!displayNameLower.contains(word)) {
                    matchesAll = false;
                    break;
                }
            }
            if (matchesAll) {
                searchedStacks.add(beeStack);
            }
        }
        return searchedStacks;
    }

    private boolean isBadList() {
        return imprinterStacks == null || imprinterStacks.isEmpty();
    }

    protected void updateWidget(ImprinterSelectorWidget widget) {
        // With no stacks nothing is refreshed, not even the given widget.
        if (isBadList()) return;
        widget.onStackChanged();
        updateWidgets();
    }

    protected void updateWidgets() {
        // An empty full list clears every widget.
        if (isBadList()) {
            for (ImprinterSelectorWidget widget : imprinterSelectorWidgets) {
                if (widget != null) widget.clearWidget();
            }
            return;
        }

        List<ItemStack> beeList = getImprinterStacks();
        int numberOfSearchMatches = beeList.size();
        // One scroll step shifts the view by widgetRow entries: with currentScroll 2, widget 0
        // shows match 6 and widget 2 shows match 8.
        int rowOffset = currentScroll * widgetRow;

        for (int widgetIndex = 0; widgetIndex < imprinterSelectorWidgets.length; widgetIndex++) {
            ImprinterSelectorWidget widget = imprinterSelectorWidgets[widgetIndex];
            if (widget == null) continue;

            int matchIndex = widgetIndex + rowOffset;
            // Widgets past the end of the filtered list, or given an empty stack, are cleared so
            // no stale stack stays visible.
            if (matchIndex >= numberOfSearchMatches) {
                widget.clearWidget();
            } else {
                ItemStack beeStack = beeList.get(matchIndex);
                if (!StackUtils.isEmpty(beeStack)) {
                    widget.setTargetStack(beeStack);
                } else {
                    widget.clearWidget();
                }
            }
        }

        flagWidgetsNeedUpdate = false;
    }

    protected void drawWidgets(int mouseX, int mouseY) {
        // The refresh happens just before drawing, so scroll and search changes from the same
        // frame are applied together.
        if (flagWidgetsNeedUpdate) updateWidgets();

        if (!isBadList()) {
            for (ImprinterSelectorWidget widget : imprinterSelectorWidgets) {
                if (widget != null && widget.hasBee()) {
                    widget.drawWidget();
                }
            }
        } else {
            // An empty list resets the scroll position to the top.
            currentScroll = 0;
        }
    }

    protected void updateScrollMaximum() {
        // With an empty list the previous scroll range is kept.
        if (isBadList()) return;
        // Rows needed beyond the first widgetRow entries, rounded up. For 25 matches: 22
        // overflow, ceil(22 / 3) = 8, giving a range of 0 to 8.
        double overflowWidgets = Math.max(0, getImprinterStacks().size() - widgetRow);
        int overflowRows = (int) Math.ceil(overflowWidgets / widgetRow);
        scrollBar.setRange(0, overflowRows, 1);
        // currentScroll is re-read from the bar after its range changes.
        onScrollbarMoved();
        flagWidgetsNeedUpdate = true;
    }
}
