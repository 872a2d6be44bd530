// Stand-in for Minecraft's ChatComponentTranslation: a chat text made from a lang key and arguments.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return args;
    }

    public String func_150261_e() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof IChatComponent c ? c.func_150260_c() : args[i];
        return StatCollector.func_74837_a(key, plain);
    }

    public ChatComponentTranslation func_150259_f() {
        // The copy shares this args array and its component arguments; Minecraft's createCopy
        // copies each component argument.
        ChatComponentTranslation copy = new ChatComponentTranslation(key, args);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (IChatComponent c : func_150253_a()) copy.func_150257_a(c.func_150259_f());
        return copy;
    }
}
