// Stand-in for Minecraft's EnumChatFormatting: the § colour and style codes.
package net.minecraft.util;

import java.util.regex.Pattern;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k', true), BOLD('l', true), STRIKETHROUGH('m', true), UNDERLINE('n', true), ITALIC('o', true), RESET('r');

    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final char code;
    private final boolean fancy;

    EnumChatFormatting(char code) {
        this(code, false);
    }

    EnumChatFormatting(char code, boolean fancy) {
        this.code = code;
        this.fancy = fancy;
    }

    public char getFormattingCode() {
        return code;
    }

    public boolean func_96301_b() {
        return fancy;
    }

    public boolean func_96302_c() {
        return !fancy && this != RESET;
    }

    public String func_96297_d() {
        return name().toLowerCase();
    }

    public static String func_110646_a(String text) {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }

    public static EnumChatFormatting func_96300_b(String name) {
        if (name == null) return null;
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
