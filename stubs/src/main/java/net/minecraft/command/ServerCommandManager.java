// Stand-in for Minecraft's ServerCommandManager: the server's command handler.
package net.minecraft.command;

/**
 * Registers none of Minecraft's own commands.
 */
public class ServerCommandManager extends CommandHandler {
}
