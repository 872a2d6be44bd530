/*
 * Shows a rename dialog over the wireless hub screen, borrowing the parent's client and screen
 * size instead of its own. Init centres a 180x71 panel and builds the text field once. Each frame,
 * while visible, it draws the dialog and stores in clickedSave the boolean that
 * GuiUtils.drawButton returned for the save button. A mouse click made while that flag is set, or
 * key code 18 or 1 with the field unfocused, hides the dialog and sends settings op 3 through the
 * parent's packet.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiWirelessHub;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldWirelessHubRename;

public class GuiWirelessHubRenameEntity extends GuiScreen {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/misc/gui_wireless_hub_rename.png");
    @Getter
    private final GuiWirelessHub parent;
    @Getter
    private GuiTextFieldWirelessHubRename renameInput;
    @Getter
    private final int xSize = 180, ySize = 71;
    @Getter
    private int guiLeft, guiTop;
    /**
     * Starts false, so the dialog draws nothing until its owner calls setVisible(true).
     */
    @Getter
    @Setter
    private boolean visible = false;
    @Getter
    private boolean clickedSave = false;



    public GuiWirelessHubRenameEntity(GuiWirelessHub parent){
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() { // initGui
        super.func_73866_w_();
        // The parent's client and size must be copied before the centring below, which reads width
        // and height.
        this.field_146297_k = this.parent.field_146297_k;
        this.field_146294_l = this.parent.field_146294_l;
        this.field_146295_m = this.parent.field_146295_m;

        // Integer centring: on a 480x270 screen guiLeft is (480-180)/2 = 150 and guiTop is
        // (270-71)/2 = 99, which puts the field at 186,119.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        // Built only on the first init, so later inits keep the typed text and the field's first
        // position.
        if (this.renameInput == null) {
            this.renameInput = new GuiTextFieldWirelessHubRename(this.parent, guiLeft + 36, guiTop + 20);
            this.renameInput.setFocused(false);
            this.renameInput.setMaxGuiLength(17);
            this.renameInput.setMaxStringLength(17);
        }
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        if (!this.visible)
            return;
        this.func_146276_q_(); // drawDefaultBackground
        super.func_73863_a(mousePosX,mousePosY,partialTicks); // super.drawScreen

        this.field_146297_k.func_110434_K().func_110577_a(BG); // mc.renderEngine.bindTexture
        this.func_73729_b(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize); // drawTexturedModalRect
        if (this.renameInput != null)
            this.renameInput.drawTextBox();

        // Refreshed on every visible frame, so a click acts on the state from the frame drawn just
        // before it.
        this.clickedSave = GuiUtils.drawButton(
                this.guiLeft + 44,this.guiTop + 41,
                92, 22,
                "Сохранить",
                mousePosX,mousePosY
        );
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX,mouseY,mouseButton);

        if (this.renameInput != null)
            this.renameInput.mouseClicked(mouseX,mouseY,mouseButton);

        if (this.clickedSave){
            setVisible(false);
            parent.getPacket().setSettings(
                    3, // op
                    0,0,0  // no data
            );
            parent.getPacket().sendToServer();
        }
    }

    @Override
    public void func_73876_c() { // updateScreen()
        super.func_73876_c();
        if (this.renameInput != null && this.renameInput.isFocused())
            this.renameInput.updateCursorCounter();
    }

    @Override
    protected void func_73869_a(char keyCharacter,int keyCode) {

        // While the field has focus it takes every key, so the closing keys act only when it is
        // unfocused.
        if (this.renameInput != null && this.renameInput.isFocused()){
            this.renameInput.textAreaKeyTyped(keyCharacter,keyCode);
        } else if (keyCode == 18 || keyCode == 1) {
            setVisible(false);
            parent.getPacket().setSettings(
                    3, // op
                    0,0,0  // no data
            );
            parent.getPacket().sendToServer();
        }
    }


    @Override
    public boolean func_73868_f() {
        return false;
    }
}
