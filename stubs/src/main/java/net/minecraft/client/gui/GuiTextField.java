// Stand-in for Minecraft's GuiTextField: a one-line text box with focus, typing, backspace and a length limit; drawing is a no-op.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    public final FontRenderer field_146211_a;
    public int field_146209_f, field_146210_g;
    public int field_146218_h, field_146219_i;
    public String field_146216_j = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        field_146211_a = font;
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    public void func_146178_a() {}

    public void func_146180_a(String text) {
        field_146216_j = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String func_146179_b() { return field_146216_j; }

    /**
     * Minecraft also moves a cursor and handles arrows, delete, home, end and Ctrl shortcuts; this
     * stub only appends at the end or removes the last character.
     */
    public boolean func_146201_a(char c, int key) {
        if (!focused) return false;
        if (key == 14) {
            if (!field_146216_j.isEmpty()) func_146180_a(field_146216_j.substring(0, field_146216_j.length() - 1));
            return true;
        }
        if (c >= ' ' && c != 127 && c != '\u00a7') {
            func_146180_a(field_146216_j + c);
            return true;
        }
        return false;
    }

    public void func_146192_a(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        func_146195_b(inside);
    }

    public void func_146194_f() {
        if (func_146176_q()) field_146211_a.func_78276_b(field_146216_j, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0xE0E0E0);
    }

    public void func_146203_f(int max) {
        maxLength = max;
        if (field_146216_j.length() > max) field_146216_j = field_146216_j.substring(0, max);
    }

    public void func_146195_b(boolean focused) { this.focused = focused; }
    public boolean func_146206_l() { return focused; }
    /**
     * Always true here; Minecraft keeps a visibility flag that can be turned off.
     */
    public boolean func_146176_q() { return true; }

    public boolean func_146181_i() { return true; }

    public int func_146200_o() { return func_146181_i() ? field_146218_h - 8 : field_146218_h; }
}
