// Stand-in for Minecraft's GuiScreen: a screen with size, buttons and font; initGui/drawScreen/clicks run as the game would call them.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import org.lwjgl.input.Keyboard;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen extends Gui {
    public static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    public boolean field_146291_p;
    public FontRenderer field_146289_q;
    protected int field_146287_f;
    protected long field_146288_g;
    protected int field_146298_h;
    private GuiButton selectedButton;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73869_a(char c, int key) {
        if (key == 1) field_146297_k.func_147108_a(null);
    }

    public static String func_146277_j() {
        // Always an empty string here, and setting the clipboard does nothing; Minecraft reads and
        // writes the system clipboard.
        return "";
    }

    public static void func_146275_d(String text) {
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
        List list = stack.func_82840_a(field_146297_k.field_71439_g, false);
        func_146283_a(list, x, y);
    }

    protected void func_146279_a(String text, int x, int y) {
        List<String> list = new ArrayList<>();
        list.add(text);
        func_146283_a(list, x, y);
    }

    protected void func_146283_a(List lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {
        if (lines == null || font == null) return;
        int line = 0;
        for (Object s : lines) font.func_78261_a(String.valueOf(s), x + 12, y - 12 + line++ * 10, -1);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button != 0) return;
        for (Object o : new ArrayList<>(field_146292_n)) {
            GuiButton b = (GuiButton) o;
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = b;
                // Minecraft plays the button's press sound before the action; this stub skips it.
                func_146284_a(b);
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int which) {
        if (selectedButton != null && which == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long time) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146269_k() {
    }

    public void func_146274_d() {
    }

    public void func_146282_l() {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
    }

    public void func_146270_b(int tint) {
    }

    public void func_146278_c(int tint) {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_73878_a(boolean result, int id) {
    }

    public static boolean func_146272_n() {
        // On macOS Minecraft checks the command keys instead; this stub checks only these two key
        // codes.
        return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
    }

    public static boolean func_146271_m() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    /** Test hook: the button list as typed objects. */
    public List<GuiButton> getButtons() {
        List<GuiButton> out = new ArrayList<>();
        for (Object o : field_146292_n) out.add((GuiButton) o);
        return out;
    }

    /** Test hook: click with the left button at a point (as the mouse would). */
    public void click(int mouseX, int mouseY) {
        func_73864_a(mouseX, mouseY, 0);
        func_146286_b(mouseX, mouseY, 0);
    }

    /** Test hook: type a key. */
    public void type(char c, int key) {
        func_73869_a(c, key);
    }
}
