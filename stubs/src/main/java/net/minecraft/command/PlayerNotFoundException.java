// Stand-in for Minecraft's PlayerNotFoundException: no such player for a command.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String message, Object... args) {
        super(message, args);
    }
}
