/*
 * Holds a single string and a cursor offset, and changes them through key codes, inserts and mouse
 * clicks. Typed characters reach the text only through writeText, which applies the character
 * filter and maxStringLength; setText only truncates. drawTextBox draws the background, the part
 * of the text the font returns for the inner width and, while the field is focused, a cursor that
 * blinks with updateCursorCounter.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

/**
 * One-line text box of the mod (not the vanilla one): a cursor, typing, Backspace/Delete,
 * Left/Right/Home/End, focus by click, and a background that subclasses may drop.
 */
@SideOnly(Side.CLIENT)
public class GuiTextField extends Gui {

    protected final FontRenderer font;
    public int xPosition, yPosition;
    protected final int width, height;
    @Getter
    protected String text = "";
    /**
     * Cap on the text's length; lowering it does not cut text that is already set and only blocks
     * further inserts.
     */
    @Setter
    protected int maxStringLength = 32;
    @Getter
    @Setter
    protected boolean focused;
    /**
     * Character offset into text where inserts and deletes take place.
     */
    protected int cursor;
    protected int cursorCounter;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public void setText(String text) {
        // Truncates to the cap but does not filter characters the way writeText does, and puts the
        // cursor after the last character.
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
        this.cursor = this.text.length();
    }

    /**
     * Inserts at the cursor whatever of the value fits under the length limit; control
     * characters are dropped.
     */
    public void writeText(String value) {
        StringBuilder clean = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c >= ' ' && c != 127 && c != '§') clean.append(c);
        }
        // With a cap of 32 and 30 characters present, room is 2, so only the first 2 accepted
        // characters of the value are inserted.
        int room = maxStringLength - text.length();
        if (room <= 0) return;
        String insert = clean.length() > room ? clean.substring(0, room) : clean.toString();
        // Clamps the cursor to the text length so the substrings below stay in range.
        cursor = Math.min(cursor, text.length());
        text = text.substring(0, cursor) + insert + text.substring(cursor);
        cursor += insert.length();
    }

    public boolean textboxKeyTyped(char c, int keyCode) {
        if (!focused) return false;
        switch (keyCode) {
            // Backspace at position 0 leaves the text unchanged but still counts as handled.
            case 14: // Backspace
                if (cursor > 0) {
                    text = text.substring(0, cursor - 1) + text.substring(cursor);
                    cursor--;
                }
                return true;
            case 211: // Delete
                if (cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1);
                return true;
            case 203: // Left
                cursor = Math.max(0, cursor - 1);
                return true;
            case 205: // Right
                cursor = Math.min(text.length(), cursor + 1);
                return true;
            case 199: // Home
                cursor = 0;
                return true;
            case 207: // End
                cursor = text.length();
                return true;
            default:
                // Printable characters other than DEL and the section sign are inserted; any other
                // key returns false so the caller can act on it.
                if (c >= ' ' && c != 127 && c != '§') {
                    writeText(Character.toString(c));
                    return true;
                }
                return false;
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
        if (focused) {
            // The text is drawn 4 pixels in from the left edge, so that inset is subtracted first;
            // the cursor is then set to the length of the string the font gives back for that
            // width.
            int offset = mouseX - xPosition - 4;
            cursor = font.func_78269_a(text, Math.max(0, offset)).length();
        }
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    protected void drawBackground() {
        // Draws a 1-pixel grey frame and then a black fill inside it; subclasses may override this
        // to draw no background.
        func_73734_a(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, 0xFFA0A0A0);
        func_73734_a(xPosition, yPosition, xPosition + width, yPosition + height, 0xFF000000);
    }

    public void drawTextBox() {
        drawBackground();
        // Centers the 8-pixel text vertically: a height of 20 puts it 6 pixels below the top.
        int textY = yPosition + (height - 8) / 2;
        // Only the string the font returns for width minus 8 (4 pixels on each side) is drawn; the
        // text is not scrolled to keep the cursor in view.
        String shown = font.func_78269_a(text, width - 8);
        font.func_85187_a(shown, xPosition + 4, textY, 0xE0E0E0, true);
        if (focused && cursorCounter / 6 % 2 == 0) {
            // A cursor beyond the drawn part is drawn at that part's end.
            int cursorX = xPosition + 4 + font.func_78256_a(shown.substring(0, Math.min(cursor, shown.length())));
            func_73734_a(cursorX, textY - 1, cursorX + 1, textY + 9, 0xFFD0D0D0);
        }
    }
}
