// Stand-in for Minecraft's ChatComponentText: a plain chat text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150265_g() {
        return text;
    }

    public String func_150261_e() {
        return text;
    }

    public ChatComponentText func_150259_f() {
        ChatComponentText copy = new ChatComponentText(text);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (IChatComponent c : func_150253_a()) copy.func_150257_a(c.func_150259_f());
        return copy;
    }
}
