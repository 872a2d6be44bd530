// Stand-in for Forge's ClientCommandHandler: client commands, run from a typed chat line for the client player.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler extends CommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    /** Runs a line like "/cmd a b" as the client player; returns 1 if a command ran. */
    public int executeCommand(ICommandSender sender, String line) {
        if (!func_71555_a().containsKey(line.trim().replaceFirst("^/", "").split(" ")[0])) return 0;
        return func_71556_a(sender, line);
    }

    /** Runs a typed line as the current client player. */
    public int run(String line) {
        return executeCommand(Minecraft.func_71410_x().field_71439_g, line);
    }
}
