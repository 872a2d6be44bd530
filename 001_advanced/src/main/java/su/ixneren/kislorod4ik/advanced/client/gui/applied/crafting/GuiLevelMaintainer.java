/*
 * Provides a scrollable client screen for 32 maintained entries, shown five rows at a time, where
 * each row has an item slot from the tile's getFakeSlots inventory, a request count field, a batch
 * size field, a one-digit priority field and an on/off button. Row r always shows entry r +
 * scroll. updateSlotPositions moves the matching container slots into their rows and parks the
 * rest off screen, and refreshRows reloads the row widgets from the tile. Each edit is written to
 * the tile first and then sent to the server as a C2SLevelMaintainer tagged stateChange,
 * priorityChange or countChange, with an "index:value" payload. Request counts sit at tile indexes
 * 0–31 and batch sizes at 32–63.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting;

import ic2.core.slot.SlotInvSlot;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;

import su.ixneren.kislorod4ik.advanced.client.gui.scroll.BaseScrollbarGui;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.button.LevelMaintainerStateButton;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextArea;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting.ContainerLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.LevelMaintainerConfig;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public class GuiLevelMaintainer extends BaseScrollbarGui<TileLevelMaintainer, ContainerLevelMaintainer> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/misc/gui_level_maintainer.png");
    private static final Cords.Obj BG_RECT = Cords.Obj.of(198, 210);
    /**
     * SLOTS is both the number of entries and the offset from an entry's request count to its
     * batch size in the tile's count storage. HIDDEN_POS puts slots that are scrolled out of view
     * far outside the screen.
     */
    private static final int SLOTS = 32,
        VISIBLE_ROWS = 5,
        ROW_HEIGHT = 20,
        SLOT_X = 12,
        SLOT_Y = 17,
        HIDDEN_POS = -10_000,
        SCROLL_X = 189,
        SCROLL_Y = SLOT_Y,
        SCROLL_W = 4,
        SCROLL_H = 100,
        SCROLL_HANDLE_H = 15;
    private static final Color SCROLL_TRACK_COLOR = new Color(0x0A0A0A),
        SCROLL_HANDLE_COLOR = new Color(0x8B8B8B);
    /**
     * Only VISIBLE_ROWS widgets of each kind exist and they are reused while scrolling. Request
     * fields get ids 0–4 and batch fields get ids 5–9, which numberChange decodes.
     */
    private final GuiTextFieldLevelMaintainer[] textField = new GuiTextFieldLevelMaintainer[VISIBLE_ROWS];
    private final GuiTextFieldLevelMaintainer[] secondTextField = new GuiTextFieldLevelMaintainer[VISIBLE_ROWS];
    private final GuiTextArea[] priorityFields = new GuiTextArea[VISIBLE_ROWS];
    private final LevelMaintainerStateButton[] stateButton = new LevelMaintainerStateButton[VISIBLE_ROWS];
    /**
     * Filled in func_73866_w_ in container order, so list position i is entry i.
     */
    private final List<Slot> fakeSlots = new ArrayList<>();
    /**
     * Index of the entry shown in the top row, copied from scrollBar whenever it moves.
     */
    private int scroll;
    /**
     * Cleared on every init so that initTextField reloads the rows once more after the screen
     * opens.
     */
    private boolean textFieldInit = false;

    public GuiLevelMaintainer(ContainerLevelMaintainer container) {
        super(container, BG);
        needRenderUpgradeHelper = false;
        needRenderEnergyHelper = false;
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT);
    }

    @Override
    protected ScrollbarParams getScrollbarParameters() {
        return new ScrollbarParams(SCROLL_X, SCROLL_Y, SCROLL_H);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        // The top row can go from 0 to 27, so with 5 rows showing, the last row reaches entry 31.
        scrollBar.setRange(0, Math.max(0,  SLOTS - VISIBLE_ROWS), 1);
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            textField[row] = new GuiTextFieldLevelMaintainer(this, row,  field_147003_i + 36, field_147009_r + 21 + row * ROW_HEIGHT);
            secondTextField[row] = new GuiTextFieldLevelMaintainer(this, row + VISIBLE_ROWS, field_147003_i + 101, field_147009_r + 21 + row * ROW_HEIGHT);
            priorityFields[row] = new GuiTextArea(field_146289_q, field_147003_i + 174, field_147009_r + 20 + row * ROW_HEIGHT, 13, 13, 1, true);
            priorityFields[row].setMaxGuiLength(3);
            priorityFields[row].setMaxStringLength(1);
            priorityFields[row].setFocused(false);
            stateButton[row] = new LevelMaintainerStateButton(row, field_147003_i + 160, field_147009_r + 19 + row * ROW_HEIGHT, "");
            field_146292_n.add(stateButton[row]);
        }
        // The widgets and the slot list are rebuilt here because this method runs again each time
        // the screen is re-initialised, for example after a resize.
        fakeSlots.clear();
        for(Object slot : container.field_75151_b) {
            if(slot instanceof SlotInvSlot) {
                SlotInvSlot slotInvSlot = (SlotInvSlot) slot;
                // The check compares object identity, so only slots backed by the tile's own
                // fake-slot inventory are scrolled.
                if(slotInvSlot.invSlot == tile.getFakeSlots()) {
                    fakeSlots.add(slotInvSlot);
                }
            }
        }
        scroll = scrollBar.getCurrentScroll();
        textFieldInit = false;
        refreshRows();
        updateSlotPositions();
    }

    /**
     * With scroll 4, row 2 maps to entry 6.
     */
    private int entryOf(int row) {
        return row + scroll;
    }

    /**
     * Slot i lands in row i − scroll. With scroll 4, slot 6 is drawn at y 17 + 2·20 = 57, and
     * slots 0–3 and 9–31 move to −10000 so they can be neither seen nor clicked.
     */
    private void updateSlotPositions() {
        for(int i = 0; i < fakeSlots.size(); i++) {
            Slot slot = fakeSlots.get(i);
            int row = i - scroll;
            boolean visible = row >= 0 && row < VISIBLE_ROWS;
            slot.field_75223_e = visible ? SLOT_X : HIDDEN_POS;
            slot.field_75221_f = visible ? SLOT_Y + (row * ROW_HEIGHT) : HIDDEN_POS;
        }
    }

    /**
     * Overwrites any text typed into the fields with the tile's values. The batch value shown is
     * capped at LevelMaintainerConfig.maxCountCrafting, which is the same cap numberChange
     * applies.
     */
    private void refreshRows() {
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            int entry = entryOf(row);
            textField[row].setText(String.valueOf(tile.getCount(entry)));
            secondTextField[row].setText(String.valueOf(Math.min(
                tile.getCount(entry + SLOTS), LevelMaintainerConfig.maxCountCrafting)));
            priorityFields[row].setText(String.valueOf(tile.getPriority(entry)));
            stateButton[row].setState(tile.getEnabled(entry));
        }
    }

    @Override
    protected void onScrollbarMoved() {
        int newScroll = scrollBar.getCurrentScroll();
        // Skipping an unchanged scroll keeps refreshRows from wiping text the user is still
        // typing.
        if(newScroll == scroll) {
            return;
        }
        scroll = newScroll;
        updateSlotPositions();
        refreshRows();
    }

    @Override
    protected void onMouseWheel(int deltaZ, int mouseX, int mouseY) {
        // The wheel only scrolls over the 181×100 block that starts at the first slot, so it
        // covers the rows and the scrollbar.
        if(!GuiUtils.isOver(mouseX, mouseY, field_147003_i + 12, field_147009_r + 17, 181, 100)) {
            return;
        }
        // onScrollbarMoved is called by hand after wheel so that the slots and rows follow at
        // once.
        scrollBar.wheel(deltaZ);
        onScrollbarMoved();
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        super.func_73863_a(mx, my, ticks);
        // Tooltips use the same row pitch as the fields: a request box at x 34–93, a batch box at
        // x 99–158 and a priority box at x 175–186, each 11 px tall.
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            int firstFieldX = 34;
            int secondFieldX = 99;
            int firstFieldY = 22 + row * ROW_HEIGHT;
            if(drawHoverText(mx, my, firstFieldX, firstFieldX + 59, firstFieldY, firstFieldY + 11)) {
                drawHoveringText(GuiUtils.addSpecialTooltip(StatCollector.func_74838_a("metaadvanced.level_maintainer.request_size"),
                    StatCollector.func_74838_a("metaadvanced.level_maintainer.request_size.1"), 45), mx, my, field_146289_q);
            }
            if(drawHoverText(mx, my, secondFieldX, secondFieldX + 59, firstFieldY, firstFieldY + 11)) {
                // The batch tooltip puts the configured crafting cap in place of its %s.
                drawHoveringText(GuiUtils.addSpecialTooltip(StatCollector.func_74838_a("metaadvanced.level_maintainer.batch_size"),
                    StatCollector.func_74838_a("metaadvanced.level_maintainer.batch_size.1").replace("%s",
                        LevelMaintainerConfig.maxCountCrafting + ""), 45), mx, my, field_146289_q);
            }
            if(drawHoverText(mx, my, 175, 186, firstFieldY, firstFieldY + 11)) {
                drawHoveringText(GuiUtils.addSpecialTooltip(StatCollector.func_74838_a("metaadvanced.level_maintainer.priority"),
                    StatCollector.func_74838_a("metaadvanced.level_maintainer.priority.1"), 45), mx, my, field_146289_q);
            }
        }
    }

    @Override
    protected void drawAdditionalBackgroundElements(int x, int y) {
        super.drawAdditionalBackgroundElements(x, y);
        // Runs on every frame, so refreshes from initTextField and positions from
        // updateSlotPositions both stay current.
        initTextField();
        updateSlotPositions();
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            textField[row].drawTextBox();
            secondTextField[row].drawTextBox();
            priorityFields[row].drawTextBox();
        }
        drawScrollBar();
    }

    private void drawScrollBar() {
        int range = scrollBar.getRange();
        int x = field_147003_i + SCROLL_X;
        int y = field_147009_r + SCROLL_Y;
        RenderUtils.drawColoredRectWidthHeight(x, y, SCROLL_W, SCROLL_H, SCROLL_TRACK_COLOR, 1);
        // The handle travels SCROLL_H − SCROLL_HANDLE_H = 85 px. If the range were 27, scroll 13
        // would put it at 13·85/27 = 40 px, rounded down by integer division. A range of zero or
        // less pins the handle at the top and avoids a division by zero.
        int offset = range <= 0 ? 0 : scroll * (SCROLL_H - SCROLL_HANDLE_H) / range;
        RenderUtils.drawColoredRectWidthHeight(x, y + offset, SCROLL_W, SCROLL_HANDLE_H, SCROLL_HANDLE_COLOR, 1);
    }

    private void initTextField() {
        // This delayed one-time refresh runs only on a frame where
        // field_146297_k.field_71439_g.field_70173_aa is a multiple of 10.
        if(field_146297_k.field_71439_g.field_70173_aa % 10 == 0 && !textFieldInit) {
            refreshRows();
            textFieldInit = true;
        }
    }

    @Override
    public void func_146281_b() {
        // Turns off the key repeat that func_73866_w_ turned on.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        if(btn instanceof LevelMaintainerStateButton) {
            // Button ids are the row numbers 0–4, so the modulo picks that row's button, and the
            // id plus scroll gives the entry.
            LevelMaintainerStateButton active = stateButton[btn.field_146127_k % VISIBLE_ROWS];
            int index = entryOf(active.field_146127_k);
            boolean oldE = tile.getEnabled(index);
            tile.setEnabled(index, !oldE);
            // The payload carries the new state: if the entry was enabled, it sends "index:0".
            new C2SLevelMaintainer("stateChange", index + ":" + (oldE ? 0 : 1)).sendToServer();
            active.setState(!oldE);
        }
    }

    @Override
    protected void func_73869_a(char character, int key) {
        // Keys accepted by func_146983_a go straight to the superclass, and the fields never see
        // them.
        if(func_146983_a(key)) {
            super.func_73869_a(character, key);
            return;
        }
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            // Every focused priority field gets the key. Its first line is parsed, values above 9
            // are cut to 9, and the result is stored and sent. Text that does not parse leaves the
            // tile unchanged and, unless the field is empty, posts a red chat message.
            if(priorityFields[row] != null && priorityFields[row].isFocused()) {
                priorityFields[row].textAreaKeyTyped(character, key);
                if(priorityFields[row].getText() != null) {
                    String text = priorityFields[row].getText()[0];
                    try {
                        int priority = Integer.parseInt(text);
                        if(priority > 9) priority = 9;
                        int index = entryOf(row);
                        tile.setPriority(index, priority);
                        new C2SLevelMaintainer("priorityChange", index + ":" + priority).sendToServer();
                    } catch(Throwable e) {
                        if(!text.isEmpty()) {
                            field_146297_k.field_71439_g.func_145747_a(
                                new ChatComponentText("" + EnumChatFormatting.RED + "Ошибка! Вводите только цифры."));
                        }
                    }
                }
            }
        }
        // Only the four listed key codes, '-' and digits reach the count fields. Any other key
        // goes to the superclass.
        if(!(key == 211 || key == 205 || key == 203 || key == 14 || character == '-' || Character.isDigit(character))) {
            super.func_73869_a(character, key);
        } else {
            GuiTextFieldLevelMaintainer box = findFocusedBox();
            // Keys that the focused field does not take, or keys typed with no count field
            // focused, fall back to the superclass.
            if(box == null || !box.textboxKeyTyped(character, key)) {
                super.func_73869_a(character, key);
                return;
            }
            // Leading zeros are stripped only for this check. If the value parses as negative, for
            // example "-5", the field is set to "1". Text that does not parse is ignored.
            String out = box.getText().replaceAll("^0+", "");
            if(out.isEmpty()) out = "0";
            try {
                long result = Long.parseLong(out);
                if(result < 0) {
                    box.setText("1");
                }
            } catch(NumberFormatException e) {
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int btn) {
        super.func_73864_a(mouseX, mouseY, btn);
        // Clicks that isCurrentClicked claims are not passed on. Otherwise every field receives
        // the click, so focus moves to the one under the cursor.
        if(isCurrentClicked(mouseX, mouseY)) return;
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            if(textField[row] != null) textField[row].mouseClicked(mouseX, mouseY, btn);
            if(secondTextField[row] != null) secondTextField[row].mouseClicked(mouseX, mouseY, btn);
            if(priorityFields[row] != null) priorityFields[row].mouseClicked(mouseX, mouseY, btn);
        }
    }

    /**
     * Takes the id a count field was built with. Id 7 with scroll 4 decodes to the batch field of
     * row 2, which is entry 6, so the target is tile index 38. Batch values are capped at
     * maxCountCrafting. A packet goes out only when the value changed, and text that does not
     * parse is ignored.
     */
    public void numberChange(int index) {
        boolean isBatch = index >= VISIBLE_ROWS;
        int row = isBatch ? index - VISIBLE_ROWS : index;
        if(row < 0 || row >= VISIBLE_ROWS) return;
        int target = entryOf(row) + (isBatch ? SLOTS : 0);
        long oldVal = tile.getCount(target);
        try {
            long newVal = isBatch ? Math.min(Long.parseLong(secondTextField[row].getText()), LevelMaintainerConfig.maxCountCrafting) :
                Long.parseLong(textField[row].getText());
            if(oldVal != newVal) {
                tile.setCount(target, newVal);
                new C2SLevelMaintainer("countChange", target + ":" + newVal).sendToServer();
            }
        } catch(NumberFormatException e) {
        }
    }

    /**
     * Request fields are checked before batch fields, row by row, and the first focused one wins.
     * Priority fields are never returned.
     */
    private GuiTextFieldLevelMaintainer findFocusedBox() {
        for(int row = 0; row < VISIBLE_ROWS; row++) {
            if(textField[row] != null && textField[row].isFocused()) return textField[row];
            if(secondTextField[row] != null && secondTextField[row].isFocused()) return secondTextField[row];
        }
        return null;
    }

    /**
     * The bounds are inclusive and measured from field_147003_i and field_147009_r.
     */
    private boolean drawHoverText(int mouseX, int mouseY, int minX, int maxX, int minY, int maxY) {
        return mouseX >= field_147003_i + minX && mouseX <= field_147003_i + maxX &&
            mouseY >= field_147009_r + minY && mouseY <= field_147009_r + maxY;
    }

}
