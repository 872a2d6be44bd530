// Stand-in for Minecraft's CommandBase: base command with permission level and argument parsing helpers.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    public List func_71514_a() {
        return null;
    }

    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    public static int func_71526_a(ICommandSender sender, String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", s);
        }
    }

    public static int func_71528_a(ICommandSender sender, String s, int min) {
        return func_71532_a(sender, s, min, Integer.MAX_VALUE);
    }

    public static int func_71532_a(ICommandSender sender, String s, int min, int max) {
        int v = func_71526_a(sender, s);
        if (v < min) throw new NumberInvalidException("commands.generic.num.tooSmall", v, min);
        if (v > max) throw new NumberInvalidException("commands.generic.num.tooBig", v, max);
        return v;
    }

    public static double func_110664_a(ICommandSender sender, String s) {
        try {
            // Minecraft also rejects NaN and infinite values here; this stub accepts anything
            // Double.parseDouble parses.
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", s);
        }
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP p) return p;
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    public static String func_82360_a(ICommandSender sender, String[] args, int start) {
        return String.join(" ", java.util.Arrays.copyOfRange(args, start, args.length));
    }

    public static List func_71530_a(String[] args, String... options) {
        String last = args[args.length - 1];
        List<String> out = new ArrayList<>();
        for (String o : options) if (o.regionMatches(true, 0, last, 0, last.length())) out.add(o);
        return out;
    }

    public int compareTo(Object o) {
        return func_71517_b().compareTo(((ICommand) o).func_71517_b());
    }
}
