/*
 * A GUI text field that adds an optional title, a framed background and text validation. Both
 * func_146201_a and func_146180_a pass through updateTextLogic after the parent has changed the
 * text. That method runs the validator and the update callback only when the text differs from the
 * last text it saw. The validator sets the valid flag, which picks the frame colour drawn in
 * func_146194_f.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

@SideOnly(Side.CLIENT)
public class SourGuiTextField extends GuiTextField {

    private String title;
    private Function<String, Boolean> checkValid;
    private Consumer<String> onUpdateText;
    /**
     * Starts true, so a field without a validator always draws the valid frame colour.
     */
    private boolean valid = true;

    /**
     * Starts empty, so setting the text to "" at first fires neither the validator nor the
     * callback.
     */
    private String lastText = "";

    /**
     * "12" gives true and "1.5" gives false. Any exception from parsing, including on null or "",
     * counts as invalid.
     */
    public static boolean checkIntValidation(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (Throwable ignored) {}

        return false;
    }

    /**
     * Accepts "1.5" as well as "12". An empty string fails.
     */
    public static boolean checkDoubleValidation(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (Throwable ignored) {}

        return false;
    }

    public SourGuiTextField(FontRenderer fr, int w, int h) {
        this(fr, 0, 0, w, h);
    }

    public SourGuiTextField(FontRenderer fr, int x, int y, int w, int h) {
        super(fr, x, y, w, h);
    }

    /**
     * Draws the textbox
     */
    @Override
    public void func_146194_f() {
        // The title is drawn just above the field. A frame one pixel wider on each side is filled
        // first, then the inner area is painted over it, so only a one-pixel border shows the
        // colour.
        if (this.func_146176_q()) {

            if (title != null)
                field_146211_a.func_78276_b(title, field_146209_f, field_146210_g - field_146211_a.field_78288_b - 1, 0);

            func_73734_a(
                field_146209_f - 1, field_146210_g - 1, field_146209_f + field_146218_h + 1, field_146210_g + field_146219_i + 1,
                valid ? 0xFF00AA00 : 0xFFAA0000
            );
            func_73734_a(field_146209_f, field_146210_g, field_146209_f + field_146218_h, field_146210_g + field_146219_i, 0xFF000000);
        }

        super.func_146194_f();
    }

    /**
     * Declared final and fixed to false, so no subclass can change it.
     */
    public final boolean func_146181_i() {
        return false;
    }

    public final int func_146200_o() {
        return field_146218_h - 8;
    }


    private void updateTextLogic() {
        if (!lastText.equals(func_146179_b())) {
            // The validator runs before the callback, so the callback can read the new isValid
            // result.
            if (checkValid != null) valid = checkValid.apply(field_146216_j);
            if (onUpdateText != null) onUpdateText.accept(field_146216_j);
            lastText = func_146179_b();
        }
    }

    @Override
    public boolean func_146201_a(char c, int i) {
        boolean result = super.func_146201_a(c, i);
        updateTextLogic();
        return result;
    }

    @Override
    public void func_146180_a(String p_146180_1_) {
        super.func_146180_a(p_146180_1_);
        updateTextLogic();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCheckValid(Function<String, Boolean> checkValid) {
        this.checkValid = checkValid;
    }

    public void setOnUpdateText(Consumer<String> onUpdateText) {
        this.onUpdateText = onUpdateText;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
