/*
 * Client screen that lists a hub tile's wireless entries in four scrolling rows, filtered by a
 * search box, and lets the player pick one and act on it. Each frame the draw call refreshes the
 * rows that hold an entry and recomputes the scroll range, which flags the rows for a rebuild. The
 * foreground pass then fills the rows from the filtered list at the current page offset and draws
 * them. Clicking a row stores its entry as the selection. The side helper buttons then open a
 * rename screen, or send the shared packet with a teleport or delete action and the entry's
 * coordinates.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.GuiWirelessHubRenameEntity;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.IWirelessSelector;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.WirelessSelectorWidget;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.WirelessWidgetBase;
import su.ixneren.kislorod4ik.advanced.client.gui.scroll.BaseScrollbarGui;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextArea;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldCellLoader;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class GuiWirelessHub extends BaseScrollbarGui<TileWirelessHub, ContainerWirelessHub> implements
    IWirelessSelector {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/misc/gui_wireless_hub.png");
    private static final Cords.Obj BG_RECT = Cords.Obj.of(204, 235);

    /**
     * Helper button texture regions, all 18x18; the hover box in drawFrameTooltip takes
     * RENAME_BUTTON's size for all three, which fits because the sizes match.
     */
    private static final Cords.Obj RENAME_BUTTON = Cords.Obj.of(112, 90, 18, 18);
    private static final Cords.Obj TP_BUTTON = Cords.Obj.of(94, 90, 18, 18);
    private static final Cords.Obj DELETE_BUTTON = Cords.Obj.of(94, 72, 18, 18);

    /**
     * A single packet instance is reused; each button overwrites its settings just before sending.
     */
    @Getter private final C2SWirelessHub packet = new C2SWirelessHub();
    @Getter private final GuiWirelessHubRenameEntity guiWirelessHubRename = new GuiWirelessHubRenameEntity(this);

    /**
     * The array has widgetSize slots, but only the first widgetRow are created in the init method;
     * the rest stay null and every loop skips them.
     */
    @Getter private final WirelessSelectorWidget[] wirelessSelectorWidgets;
    /**
     * Currently selected entry; while null, no action buttons are drawn.
     */
    @Getter protected WirelessEntity wirelessSelector;

    /**
     * Page index: the list offset is currentScroll * widgetRow, so one scroll step moves four
     * entries.
     */
    @Getter protected int currentScroll = 0;
    /**
     * Set whenever the scroll state changes and cleared at the end of updateWidgets, so the next
     * foreground pass rebuilds the rows.
     */
    @Getter protected boolean flagWidgetsNeedUpdate;
    
    @Getter private final int widgetStartX = 11;
    @Getter private final int widgetStartY = 42;
    @Getter private final int widgetSize = 10;
    @Getter private final int widgetRow = 4;
    @Getter private final int widgetWidth = 182;
    @Getter private final int widgetHeight = 96;
    @Getter private final int scrollBarX = 185;
    @Getter private final int scrollBarY = 41;
    @Getter private GuiTextArea searchInput;
    
    
    public GuiWirelessHub(ContainerWirelessHub container) {
        super(container, BG);
        this.needRenderEnergyHelper = false;
        this.needRenderUpgradeHelper = false;
        this.wirelessSelectorWidgets = new WirelessSelectorWidget[widgetSize];
    }
    
    @Override
    protected void initSettings() {
        this.setBackground(BG_RECT);
        
        // The null check keeps an existing box, and its text, if initSettings runs again.
        if(searchInput == null){
            searchInput = new GuiTextArea(GuiTextFieldCellLoader.MINECRAFT_SEVEN, 48, 16, 108, 14, 1, false);
            searchInput.setFocused(false);
            searchInput.setMaxGuiLength(17);
            searchInput.setMaxStringLength(17);
        }
    }
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        
        // Rows sit 23 pixels apart, at y = 42, 65, 88 and 111 inside the 96-pixel widget area.
        for (int row = 0; row < widgetRow && row < wirelessSelectorWidgets.length; row++) {
            WirelessSelectorWidget widget = new WirelessSelectorWidget(
                this,
                null,
                widgetStartX,
                widgetStartY + (23 * row)
            );
            wirelessSelectorWidgets[row] = widget;
        }
        
        // Needs the widgets to exist, because it flags them for a rebuild.
        updateScrollMaximum();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float mouseBtn) {
        super.func_73863_a(mouseX, mouseY, mouseBtn);
        // Runs every frame, so populated rows and the scroll range track changes to the tile's
        // list without any event.
        Arrays.stream(wirelessSelectorWidgets).filter(Objects::nonNull).filter(WirelessWidgetBase::hasWireless).forEach(this::updateWidget);
        updateScrollMaximum();
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();
        if (wirelessSelector != null) {
            int posX = wirelessSelector.getPosX();
            int posY = wirelessSelector.getPosY();
            int posZ = wirelessSelector.getPosZ();

            // Each button is rendered and then hit-tested at the same helpersCurrentY; only
            // afterwards is the Y advanced, so the next button stacks below it.
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, RENAME_BUTTON);
            //rename btn
            if(drawFrameTooltip("Переименовать подключение")){
                // The rename screen is initialised and pre-filled with the current name before it
                // is shown.
                guiWirelessHubRename.func_73866_w_();
                guiWirelessHubRename.setVisible(true);
                guiWirelessHubRename.getRenameInput().writeText(wirelessSelector.getName());
                field_146297_k.func_147108_a(guiWirelessHubRename);
                playButtonPressSound();
            }

            helpersCurrentY += RENAME_BUTTON.h;
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, TP_BUTTON);

            if (drawFrameTooltip("Телепортироваться на блок")) {
                // Action code 1 asks the server to teleport to the selected entry's block
                // position.
                packet.setSettings(1, posX, posY, posZ);
                sendPacketToServer();
                playButtonPressSound();
            }

            helpersCurrentY += TP_BUTTON.h;
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, DELETE_BUTTON);

            if (drawFrameTooltip("Удалить подключение")) {
                // Action code 0 asks the server to delete the selected entry.
                packet.setSettings(0, posX, posY, posZ);
                sendPacketToServer();
                playButtonPressSound();
            }

            helpersCurrentY += DELETE_BUTTON.h;
        }
    }

    /**
     * True only when the cursor is over the button at the current helper Y and mouseClicked is set
     * this frame; the tooltip shows on hover alone.
     */
    private boolean drawFrameTooltip(String text) {
        return drawAreaFrameTooltip(
                cordHelpers.x,
                helpersCurrentY,
                RENAME_BUTTON.w, RENAME_BUTTON.h,
                () -> Collections.singletonList(text)
        ) && mouseClicked;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        drawWidgets(mouseX, mouseY);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // The scrollbar sprite comes from the background texture at (0, 241).
        scrollBar.draw(this, BG, 0, 241);
        if(searchInput != null){
            searchInput.drawTextBox();
            if(mouseClicked){
                // Clicks are forwarded to the search box only on frames where a click happened, so
                // it can take or drop focus.
                searchInput.mouseClicked(this.mouseX, this.mouseY, Mouse.getEventButton());
            }
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Undoes the key-repeat mode turned on when the screen initialises.
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if(searchInput != null && searchInput.isFocused()){
            searchInput.updateCursorCounter();
        }
    }

    @Override
    protected BaseScrollbarGui.ScrollbarParams getScrollbarParameters() {
        return new BaseScrollbarGui.ScrollbarParams(scrollBarX, scrollBarY, widgetHeight);
    }

    @Override
    protected void onMouseWheel(int deltaZ, int mouseX, int mouseY) {
        // The wheel only scrolls when the cursor is inside the 182x96 row area, measured from the
        // GUI origin plus the widget offset.
        int posXStart = this.field_147003_i + widgetStartX;
        int posYStart = this.field_147009_r + widgetStartY;
        if (!GuiUtils.isOver(mouseX, mouseY, posXStart, posYStart, widgetWidth, widgetHeight)) return;

        // While func_146272_n() returns true, the wheel does nothing here.
        if (!func_146272_n()) {
            scrollBar.wheel(deltaZ);
            onScrollbarMoved();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // The first populated widget under the cursor becomes the selection; break stops any later
        // match from overriding it.
        for (WirelessWidgetBase widget : wirelessSelectorWidgets) {
            if (widget != null && widget.hasWireless()) {
                if (widget.isMouseOverWidget(mouseX, mouseY)) {
                    this.wirelessSelector = widget.getWirelessEntity();
                    this.updateWidget(widget);
                    break;
                }
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // While the search box has focus, every key goes to it, so the superclass key handling
        // does not run.
        if(searchInput.isFocused())
            searchInput.textAreaKeyTyped(typedChar, keyCode);
        else
            super.func_73869_a(typedChar, keyCode);
    }

    @Override
    @Nonnull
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

    /**
     * With empty search text, this returns the tile's own list. Otherwise it returns copies of the
     * entries whose name contains every search word, ignoring case, and it skips entries with an
     * empty stack or a null name. For example, "main base" matches "Main Storage Base" but not
     * "Main Storage".
     */
    private List<WirelessEntity> getWirelessEntity(){
        String searchText = searchInput.getText()[0];
        if (searchText == null || searchText.isEmpty()) {
            return tile.getWirelessEntities();
        }

        List<WirelessEntity> searchedStacks = new ArrayList<>();
        String searchLower = searchText.toLowerCase();
        // Splitting on runs of whitespace turns "a  b" into two words, both of which must appear.
        String[] searchWords = searchLower.split("\\s+");

        for (WirelessEntity entry : tile.getWirelessEntities()) {
            String displayName = entry.getName();
            if (StackUtils.isEmpty(entry.getItemStack()) || displayName == null) continue;

            String displayNameLower = displayName.toLowerCase();

            boolean matchesAll = true;
            for (String word : searchWords) {
                if (!displayNameLower.contains(word)) {
                    matchesAll = false;
                    break;
                }
            }

            if (matchesAll) {
                searchedStacks.add(entry.copy());
            }
        }

        return searchedStacks;
    }

    /**
     * True when the filtered list is null or empty; callers use it to skip work or to blank the
     * rows.
     */
    private boolean isBadBeeList() {
        return getWirelessEntity() == null || getWirelessEntity().isEmpty();
    }

    /**
     * The widget refreshes its own stack first, then all rows are reassigned from the filtered
     * list.
     */
    protected void updateWidget(WirelessWidgetBase widget) {
        if (isBadBeeList()) return;
        widget.onStackChanged();
        updateWidgets();
    }

    @Override
    protected void onScrollbarMoved() {
        // Copies the scrollbar position and marks the rows for a rebuild on the next draw.
        currentScroll = scrollBar.getCurrentScroll();
        flagWidgetsNeedUpdate = true;
    }

    protected void updateWidgets() {
        // With nothing to show, every existing row is blanked.
        if (isBadBeeList()) {
            for (WirelessWidgetBase widget : wirelessSelectorWidgets) {
                if(widget != null)
                    widget.clearWidget();
            }
            return;
        }

        List<WirelessEntity> entity = getWirelessEntity();

        int numberOfSearchMatches = entity.size();

        // Example: with 10 matches and scroll 2, the offset is 8; rows 0 and 1 get entries 8 and
        // 9, and rows 2 and 3 are cleared.
        int rowOffset = (this.currentScroll * this.widgetRow);
        for (int widgetIndex = 0; widgetIndex < this.wirelessSelectorWidgets.length; widgetIndex++) {
            WirelessWidgetBase widget = this.wirelessSelectorWidgets[widgetIndex];
            if (widget != null) {
                int matchIndex = widgetIndex + rowOffset;
                if (matchIndex >= numberOfSearchMatches) {
                    widget.clearWidget();
                } else {
                    WirelessEntity wireless = entity.get(matchIndex);

                    ItemStack itemStack = wireless.getItemStack();
                    // A matched entry whose stack is empty leaves its row blank.
                    if (!StackUtils.isEmpty(itemStack)) {
                        widget.setWirelessEntity(wireless, itemStack);
                    } else
                        widget.clearWidget();
                }
            }
        }
        this.flagWidgetsNeedUpdate = false;
    }

    protected void drawWidgets(int mouseX, int mouseY) {
        if (this.flagWidgetsNeedUpdate) {
            this.updateWidgets();
        }
        // When the list is empty, nothing is drawn and the page index drops back to 0.
        if (!isBadBeeList()) {
            for (WirelessWidgetBase widget : wirelessSelectorWidgets)
                if (widget != null && widget.hasWireless())
                    widget.drawWidget();
        } else this.currentScroll = 0;
    }

    protected void updateScrollMaximum() {
        // With an empty list this returns early, so the scrollbar keeps its previous range.
        if (isBadBeeList()) return;
        int totalWidgets = getWirelessEntity().size();
        // Example: 10 entries give an overflow of 6, and 6 / 4 = 1.5 rounds up to 2, so the range
        // is 0..2. With four or fewer entries, the maximum is 0.
        double overflowWidgets = Math.max(0, totalWidgets - (double) this.widgetRow);
        int maxScrollRows = (int) Math.ceil(overflowWidgets / this.widgetRow);

        scrollBar.setRange(0, maxScrollRows, 1);
        // Re-reads the possibly clamped scroll position and flags the rows for a rebuild.
        onScrollbarMoved();
        this.flagWidgetsNeedUpdate = true;
    }

    /**
     * Sends whatever settings the shared packet currently holds.
     */
    public void sendPacketToServer(){
        packet.sendToServer();
    }
}
