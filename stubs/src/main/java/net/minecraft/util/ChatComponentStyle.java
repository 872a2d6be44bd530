// Stand-in for Minecraft's ChatComponentStyle: the shared part of chat components (style, siblings, text joining).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle style;

    public IChatComponent func_150257_a(IChatComponent sibling) {
        sibling.func_150256_b().parent = func_150256_b();
        field_150264_a.add(sibling);
        return this;
    }

    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    /**
     * Siblings keep their parent link to the old style here; Minecraft's setChatStyle re-parents
     * every sibling to the new style.
     */
    public IChatComponent func_150255_a(ChatStyle s) {
        style = s;
        return this;
    }

    public ChatStyle func_150256_b() {
        if (style == null) style = new ChatStyle();
        return style;
    }

    public Iterator<IChatComponent> iterator() {
        List<IChatComponent> all = new ArrayList<>();
        all.add(this);
        for (IChatComponent c : field_150264_a) for (IChatComponent x : c) all.add(x);
        return all.iterator();
    }

    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) sb.append(c.func_150261_e());
        return sb.toString();
    }

    public final String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) sb.append(c.func_150256_b().func_150218_j()).append(c.func_150261_e()).append(EnumChatFormatting.RESET);
        return sb.toString();
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
