/*
 * Draws the cell loader screen: a numeric text field for the item amount, three overlay buttons
 * (stop, start once, loop) and an error helper when the tile reports low resources. The text field
 * is created once on init and filled from tile.getItemCount() on the first background draw. After
 * that it receives keys, clicks and cursor ticks while it has focus. Button presses are read
 * during the foreground draw from the base class's mouseClicked and mouse position and sent as
 * NetworkButton values. Keyboard repeat is turned on in initSettings and turned off again when the
 * screen closes.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc;

import java.awt.Color;
import java.util.Collections;

import lombok.Getter;
import lombok.val;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldCellLoader;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerCellLoader;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SCellLoader;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoader;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;

@Getter
public class GuiCellLoader extends GuiBase<TileCellLoader, ContainerCellLoader> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            "textures/gui/gui_cell_loader.png");
    private static final Cords.Obj BG_RECT = Cords.Obj.of(180, 169);
    private static final Cords.Obj STOP = Cords.Obj.of(106, 57, 18, 18);
    private static final Cords.Obj START = Cords.Obj.of(126, 57, 18, 18);
    private static final Cords.Obj LOOP = Cords.Obj.of(146, 57, 18, 18);

    /**
     * A single packet instance is reused by sendPacketToServer for every send.
     */
    private final C2SCellLoader packet = new C2SCellLoader();
    private GuiTextFieldCellLoader itemAmountTextField;

    /**
     * Guards initTextField so the tile's item count is written only once and later edits are not
     * overwritten each frame.
     */
    private boolean textFieldInit = false;

    public GuiCellLoader(ContainerCellLoader container) {
        super(container, BG);
        needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        Keyboard.enableRepeatEvents(true);
        setBackground(BG_RECT).setSlot(Cords.MACHINE_SLOT);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The null check keeps the existing field and its text when this method runs again for the
        // same screen.
        if (itemAmountTextField == null) {
            itemAmountTextField = new GuiTextFieldCellLoader(this, 101, 38);
            itemAmountTextField.setFocused(false);
            itemAmountTextField.setMaxGuiLength(10);
            itemAmountTextField.setMaxStringLength(10);
        }
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();
        if (tile.isLowResource()) {
            val cords = Cords.HELPER_ERROR;

            // The error icon is drawn at the current helper Y. Advancing helpersCurrentY by its
            // height keeps later helpers from overlapping it. The tooltip says the ME network
            // lacks the resources to load the cell.
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, cords);
            drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, cords.w, cords.h,
                    () -> Collections.singletonList("В МЭ недостаточно ресурсов для загрузки ячейки"));
            helpersCurrentY += cords.h;
        }
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        initTextField();
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);
        if (itemAmountTextField != null) {
            itemAmountTextField.drawTextBox();
            // The click is forwarded with the event's mouse button so the field sees it.
            if (mouseClicked) {
                itemAmountTextField.mouseClicked(mouseX, mouseY, Mouse.getEventButton());
            }
        }
        drawButtonsAndClick();
    }

    private void drawButtonsAndClick() {
        // A hovered rectangle gets a grey overlay and, on click, sends STOP, ONE or LOOP. The
        // tile's current mode is then darkened in black, so hovering the active button layers
        // black over grey.
        if (GuiUtils.isOver(STOP, mouseX, mouseY)) {
            renderMainButtons(0, true);
            if (mouseClicked) {
                playButtonPressSound();
                NetworkButton.STOP.send(tile);
            }
        }
        if (GuiUtils.isOver(START, mouseX, mouseY)) {
            renderMainButtons(1, true);
            if (mouseClicked) {
                playButtonPressSound();
                NetworkButton.ONE.send(tile);
            }
        }
        if (GuiUtils.isOver(LOOP, mouseX, mouseY)) {
            renderMainButtons(2, true);
            if (mouseClicked) {
                playButtonPressSound();
                NetworkButton.LOOP.send(tile);
            }
        }
        renderMainButtons(tile.mode, false);
    }

    private void renderMainButtons(int mode, boolean hover) {
        // Modes 0, 1 and 2 select STOP, START and LOOP; -1 shades all three, and any other value
        // shades none.
        if (mode == -1 || mode == 0) {
            GuiUtils.drawRect(STOP, hover ? Color.GRAY : Color.BLACK, 0.6f);
        }
        if (mode == -1 || mode == 1) {
            GuiUtils.drawRect(START, hover ? Color.GRAY : Color.BLACK, 0.6f);
        }
        if (mode == -1 || mode == 2) {
            GuiUtils.drawRect(LOOP, hover ? Color.GRAY : Color.BLACK, 0.6f);
        }
    }

    private void initTextField() {
        if (!textFieldInit) {
            itemAmountTextField.writeText(String.valueOf(tile.getItemCount()));
            textFieldInit = true;
        }
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // The cursor blink only advances while the field has focus.
        if (itemAmountTextField != null && itemAmountTextField.isFocused()) {
            itemAmountTextField.updateCursorCounter();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Keys go to the focused field first, and super still receives every key afterwards.
        if (itemAmountTextField != null && itemAmountTextField.isFocused()) {
            itemAmountTextField.textAreaKeyTyped(typedChar, keyCode);
        }
        super.func_73869_a(typedChar, keyCode);
    }

    public void sendPacketToServer() {
        packet.sendToServer();
    }
}
