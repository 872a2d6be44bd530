// Stand-in for Minecraft's GuiButton: a clickable button with id, position, size and label; drawing writes its label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f = 200;
    public int field_146121_g = 20;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String label) {
        this(id, x, y, 200, 20, label);
    }

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = label;
    }

    protected int func_146114_a(boolean hovered) {
        return !field_146124_l ? 0 : hovered ? 2 : 1;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
        func_146119_b(mc, mouseX, mouseY);
        // The label is always 0xE0E0E0 here; Minecraft greys it when the button is disabled and
        // tints it when hovered.
        func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 0xE0E0E0);
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
    }

    public void func_146118_a(int mouseX, int mouseY) {
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public boolean func_146115_a() {
        return field_146123_n;
    }

    /**
     * Minecraft plays the click sound here; this stub does nothing.
     */
    public void func_146113_a(net.minecraft.client.audio.SoundHandler sound) {
    }

    public int func_146117_b() {
        return field_146120_f;
    }
}
