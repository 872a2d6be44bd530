/*
 * Extends the vanilla text field with a title, a border whose color reflects a valid flag, and
 * change hooks. After a key press or a set, if the text differs from the last seen value, the
 * optional checkValid function recomputes valid and the optional onUpdateText consumer receives
 * the new text. The border drawn on the next frame then shows the result.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Consumer;
import java.util.function.Function;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.FontRenderer;

@SideOnly(Side.CLIENT)
public class SourGuiTextField extends net.minecraft.client.gui.GuiTextField {


    @Setter
    private String title;

    @Setter
    private Function<String, Boolean> checkValid;

    @Setter
    private Consumer<String> onUpdateText;

    @Setter
    @Getter
    private boolean valid = true;

    private String lastText = "";

    public SourGuiTextField(FontRenderer fontRenderer, int x, int y, int sizeX, int sizeY) {
        super(fontRenderer, x, y, sizeX, sizeY);
    }

    public SourGuiTextField(FontRenderer renderer, int sizeX, int sizeY) {
        this(renderer, 0, 0, sizeX, sizeY);
    }



    // region [Validate]
    public static boolean checkIntValidation(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean checkDoubleValidation(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
    // endregion [Validate]

    // region [GUI]
    @Override
    public void func_146194_f() {
        if (func_146176_q()) {
            // Title is drawn above the box, raised by the renderer's field_78288_b plus one pixel.
            if (title != null)
                field_146211_a.func_78276_b(title, field_146209_f, field_146210_g - field_146211_a.field_78288_b - 1, 0);
            // The outer rectangle is one pixel larger on each side; the inner fill then covers all
            // but that edge, leaving a colored border.
            func_73734_a(field_146209_f - 1, field_146210_g - 1, field_146209_f + field_146218_h + 1, field_146210_g + field_146219_i + 1, valid ? -16733696 : -5636096);
            func_73734_a(field_146209_f, field_146210_g, field_146209_f + field_146218_h, field_146210_g + field_146219_i, -16777216);
        }

        super.func_146194_f();
    }

    @Override
    public final boolean func_146181_i() {
        return false;
    }

    @Override
    public final int func_146200_o() {
        return field_146218_h - 8;
    }
    // endregion [GUI]

    // region [Logic]
    private void updateTextLogic() {
        // Compares against lastText so the hooks fire once per actual change, not on keys that
        // leave the text as it was.
        if (!lastText.equals(func_146179_b())) {
            if (this.checkValid != null) this.valid = checkValid.apply(field_146216_j);
            if (this.onUpdateText != null) this.onUpdateText.accept(field_146216_j);

            lastText = func_146179_b();
        }
    }

    @Override
    public boolean func_146201_a(char typedChar, int keyCode) {
        // Hooks run after the super call so they see the changed text.
        boolean result = super.func_146201_a(typedChar, keyCode);
        updateTextLogic();
        return result;
    }

    @Override
    public void func_146180_a(String newText) {
        super.func_146180_a(newText);
        updateTextLogic();
    }
    // endregion [Logic]
}
