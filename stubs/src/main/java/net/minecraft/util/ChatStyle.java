// Stand-in for Minecraft's ChatStyle: colour and formatting of a chat text, inherited from its parent.
package net.minecraft.util;

public class ChatStyle {
    ChatStyle parent;
    private EnumChatFormatting color;
    private Boolean bold, italic, underlined, strikethrough, obfuscated;

    public EnumChatFormatting func_150215_a() {
        return color != null ? color : parent != null ? parent.func_150215_a() : null;
    }

    public ChatStyle func_150238_a(EnumChatFormatting c) {
        color = c;
        return this;
    }

    public ChatStyle func_150227_a(Boolean b) {
        bold = b;
        return this;
    }

    public ChatStyle func_150217_b(Boolean b) {
        italic = b;
        return this;
    }

    public ChatStyle func_150228_d(Boolean b) {
        underlined = b;
        return this;
    }

    public ChatStyle func_150225_c(Boolean b) {
        strikethrough = b;
        return this;
    }

    public ChatStyle func_150237_e(Boolean b) {
        obfuscated = b;
        return this;
    }

    public boolean func_150223_b() {
        return bold != null ? bold : parent != null && parent.func_150223_b();
    }

    public boolean func_150242_c() {
        return italic != null ? italic : parent != null && parent.func_150242_c();
    }

    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        if (func_150215_a() != null) sb.append(func_150215_a());
        if (func_150223_b()) sb.append(EnumChatFormatting.BOLD);
        if (func_150242_c()) sb.append(EnumChatFormatting.ITALIC);
        return sb.toString();
    }

    public ChatStyle func_150232_l() {
        ChatStyle c = new ChatStyle();
        c.color = color;
        c.bold = bold;
        c.italic = italic;
        c.underlined = underlined;
        c.strikethrough = strikethrough;
        c.obfuscated = obfuscated;
        return c;
    }
}
