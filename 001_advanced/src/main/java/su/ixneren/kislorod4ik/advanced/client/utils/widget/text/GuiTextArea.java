/*
 * Keeps a fixed array of line strings, a current line and a cursor column, and changes them from
 * key codes and mouse clicks. writeText is the only path that inserts text: setText and typed
 * characters both go through it, so the character filter and the per-line cap apply to both. The
 * key and click handlers only move the line and cursor or remove single characters, and no edit
 * moves text from one line to another. drawTextBox reads the same state each frame, and
 * updateCursorCounter has to be called regularly for the cursor to blink.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

/**
 * Text box of one or more lines (Enter goes to the next line, Up/Down move between them).
 * maxStringLength caps the characters of a line, maxGuiLength how many of them are shown; a
 * numeric area takes only digits.
 */
@SideOnly(Side.CLIENT)
public class GuiTextArea extends Gui {

    protected final FontRenderer font;
    public int xPosition, yPosition;
    protected final int width, height;
    protected final boolean numeric;
    /**
     * One string per row, never null, with at least one entry; the number of rows is fixed at
     * construction.
     */
    protected final String[] lines;
    @Setter
    protected int maxStringLength = 32;
    @Setter
    protected int maxGuiLength = 32;
    @Getter
    @Setter
    protected boolean focused;
    /**
     * line indexes lines; cursor is a character offset within lines[line] that the movement keys
     * keep between 0 and that line's length.
     */
    protected int line, cursor;
    /**
     * Counts update calls; drawTextBox shows the cursor while counter / 6 is even, so it is lit
     * for 6 calls and off for the next 6.
     */
    protected int cursorCounter;

    public GuiTextArea(FontRenderer font, int x, int y, int width, int height, int lines, boolean numeric) {
        this.font = font;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.numeric = numeric;
        this.lines = new String[Math.max(1, lines)];
        Arrays.fill(this.lines, "");
    }

    public String[] getText() {
        // Returns a copy of the array, so callers cannot replace the area's lines through it.
        return lines.clone();
    }

    /**
     * Replaces the first line (the others are cleared).
     */
    public void setText(String text) {
        Arrays.fill(lines, "");
        line = 0;
        cursor = 0;
        writeText(text);
    }

    /**
     * Inserts at the cursor of the current line what the area accepts and what fits.
     */
    public void writeText(String value) {
        StringBuilder clean = new StringBuilder();
        for (char c : value.toCharArray()) {
            // Rejected characters are skipped rather than stopping the insert: typing "a1b2" into
            // a numeric area inserts "12".
            if (isAllowed(c)) clean.append(c);
        }
        String current = lines[line];
        // Room left under the per-line cap; with a cap of 32 and 30 characters present, only the
        // first 2 accepted characters go in.
        int room = maxStringLength - current.length();
        if (room <= 0 || clean.length() == 0) return;
        String insert = clean.length() > room ? clean.substring(0, room) : clean.toString();
        // Clamps the cursor to the line length so the substrings below stay in range.
        cursor = Math.min(cursor, current.length());
        lines[line] = current.substring(0, cursor) + insert + current.substring(cursor);
        cursor += insert.length();
    }

    protected boolean isAllowed(char c) {
        if (numeric) return Character.isDigit(c);
        return c >= ' ' && c != 127 && c != '§';
    }

    public boolean textAreaKeyTyped(char c, int keyCode) {
        if (!focused) return false;
        String current = lines[line];
        switch (keyCode) {
            // Backspace at column 0 only moves to the end of the previous line; the two lines are
            // not joined.
            case 14: // Backspace
                if (cursor > 0) {
                    lines[line] = current.substring(0, cursor - 1) + current.substring(cursor);
                    cursor--;
                } else if (line > 0) {
                    line--;
                    cursor = lines[line].length();
                }
                return true;
            case 211: // Delete
                if (cursor < current.length()) lines[line] = current.substring(0, cursor) + current.substring(cursor + 1);
                return true;
            case 203: // Left
                cursor = Math.max(0, cursor - 1);
                return true;
            case 205: // Right
                cursor = Math.min(current.length(), cursor + 1);
                return true;
            case 200: // Up
                if (line > 0) cursor = Math.min(cursor, lines[--line].length());
                return true;
            case 208: // Down
            // Enter acts like Down: it moves to the next line without splitting the current one
            // and leaves the cursor in place on the last line.
            case 28: // Enter
                if (line < lines.length - 1) cursor = Math.min(cursor, lines[++line].length());
                return true;
            case 199: // Home
                cursor = 0;
                return true;
            case 207: // End
                cursor = current.length();
                return true;
            default:
                // Other keys insert their character if it is allowed; returning false lets the
                // caller handle keys the area ignored.
                if (isAllowed(c)) {
                    writeText(Character.toString(c));
                    return true;
                }
                return false;
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        // A click outside the box drops focus; a click inside picks the row from the vertical
        // offset and clamps it to the existing lines.
        focused = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
        if (focused) {
            int lineHeight = Math.max(1, height / lines.length);
            line = Math.min(lines.length - 1, Math.max(0, (mouseY - yPosition) / lineHeight));
            cursor = lines[line].length();
        }
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    public void drawTextBox() {
        int lineHeight = Math.max(1, height / lines.length);
        for (int i = 0; i < lines.length; i++) {
            // Shows only the last maxGuiLength characters of a long line, so the end where typing
            // usually happens stays visible.
            String shown = lines[i].length() > maxGuiLength ? lines[i].substring(lines[i].length() - maxGuiLength) : lines[i];
            // Centers the 8-pixel-high text vertically in its row.
            int textY = yPosition + i * lineHeight + (lineHeight - 8) / 2;
            font.func_78276_b(shown, xPosition + 2, textY, 0xFFFFFF);
            if (focused && i == line && cursorCounter / 6 % 2 == 0) {
                // hidden counts the characters cut off the front. With a 40-character line, 32
                // shown and the cursor at 10, hidden is 8 and the cursor is drawn after 2 shown
                // characters; a cursor inside the hidden part is drawn at the left edge.
                int hidden = lines[i].length() - shown.length();
                int cursorX = xPosition + 2 + font.func_78256_a(shown.substring(0, Math.max(0, Math.min(cursor - hidden, shown.length()))));
                func_73734_a(cursorX, textY - 1, cursorX + 1, textY + 9, 0xFFD0D0D0);
            }
        }
    }
}
