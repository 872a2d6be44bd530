/*
 * Numeric text field for one indexed entry of GuiLevelMaintainer. Each keystroke notifies the
 * container with this field's index, and written text that does not leave a parseable long is
 * rolled back.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiLevelMaintainer;

public class GuiTextFieldLevelMaintainer extends GuiTextField {
    protected final GuiLevelMaintainer container;
    private final int index;
    public GuiTextFieldLevelMaintainer(GuiLevelMaintainer container, int index, int posX, int posY) {
        super(Minecraft.func_71410_x().field_71466_p, posX, posY, 59, 11);
        // 19 characters is the digit count of Long.MAX_VALUE.
        this.setMaxStringLength(19);
        this.container = container;
        this.index = index;
    }

    @Override
    public boolean textboxKeyTyped(char charValue, int keyCode) {
        try {
            boolean result = super.textboxKeyTyped(charValue, keyCode);
            // Runs after the super call so numberChange sees the updated text.
            this.container.numberChange(this.index);
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }


    @Override
    public void writeText(String selectedText) {
        String original = this.getText();
        super.writeText(selectedText);
        try {
            Long.parseLong(this.getText());
        } catch (NumberFormatException e) {
            this.setText(original);
        }
    }

    @Override
    public void setText(String text) {
        super.setText(String.valueOf(text));
    }

    @Override
    protected void drawBackground() {
    }
}
