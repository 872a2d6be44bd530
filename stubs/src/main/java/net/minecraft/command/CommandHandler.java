// Stand-in for Minecraft's CommandHandler: registers commands by name and alias and runs a typed line through processCommand.
package net.minecraft.command;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commandMap = new LinkedHashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        cpw.mods.fml.common.Loader.instance().noteRegistered("command", "/" + command.func_71517_b());
        if (command.func_71514_a() != null) for (Object alias : command.func_71514_a()) commandMap.putIfAbsent((String) alias, command);
        return command;
    }

    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        String name = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commandMap.get(name);
        if (command == null) {
            sender.func_145747_a(red(new ChatComponentTranslation("commands.generic.notFound")));
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(red(new ChatComponentTranslation("commands.generic.permission")));
            return 0;
        }
        // Unlike Minecraft, there is no Forge CommandEvent and no @ selectors, WrongUsageException
        // lacks the usage wrapper, and other exceptions propagate instead of giving
        // commands.generic.exception.
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(red(new ChatComponentTranslation(e.getMessage(), e.func_74844_a())));
            return 0;
        }
    }

    private static IChatComponent red(IChatComponent c) {
        c.func_150256_b().func_150238_a(EnumChatFormatting.RED);
        return c;
    }

    public Map func_71555_a() {
        return commandMap;
    }
}
