// Stand-in for Minecraft's FontRenderer: measures text (6 px a glyph, 4 px a space, § codes free) and keeps every drawn string.
package net.minecraft.client.gui;

import net.minecraft.util.EnumChatFormatting;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** A string drawn at a position in a colour. */
    public record Drawn(String text, int x, int y, int color) {
    }

    public int field_78288_b = 9;
    /** Every string drawn, in order (a run reads what a screen shows). */
    public final List<Drawn> drawn = new ArrayList<>();

    /** The drawn texts without formatting codes. */
    public List<String> drawnTexts() {
        List<String> out = new ArrayList<>();
        for (Drawn d : drawn) out.add(EnumChatFormatting.func_110646_a(d.text()));
        return out;
    }

    public int func_78263_a(char c) {
        // Minecraft takes each glyph's width from the font texture; this stub gives every glyph
        // other than a space or § a fixed 6.
        return c == ' ' ? 4 : c == '\u00a7' ? -1 : 6;
    }

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Bold codes add no width here, unlike Minecraft, where each bold glyph is one pixel
            // wider.
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            w += func_78263_a(c);
        }
        return w;
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        drawn.add(new Drawn(text, x, y, color));
        return x + func_78256_a(text);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, false);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    public String func_78269_a(String text, int width) {
        return func_78262_a(text, width, false);
    }

    public String func_78262_a(String text, int width, boolean reverse) {
        StringBuilder sb = new StringBuilder();
        int w = 0;
        for (int k = 0; k < text.length(); k++) {
            int i = reverse ? text.length() - 1 - k : k;
            char c = text.charAt(i);
            int cw = func_78256_a(String.valueOf(c));
            if (w + cw > width) break;
            w += cw;
            if (reverse) sb.insert(0, c);
            else sb.append(c);
        }
        return sb.toString();
    }

    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            // This stub breaks lines only at spaces, so a word wider than the limit stays whole on
            // its own line; Minecraft also splits inside such a word.
            for (String word : paragraph.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (func_78256_a(next) > width && line.length() > 0) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public void func_78279_b(String text, int x, int y, int width, int color) {
        for (String line : func_78271_c(text, width)) {
            func_78276_b(line, x, y, color);
            y += field_78288_b;
        }
    }

    public int func_78267_b(String text, int width) {
        return field_78288_b * func_78271_c(text, width).size();
    }

    public boolean func_82883_a() {
        return false;
    }

    public void func_78264_a(boolean unicode) {
    }
}
