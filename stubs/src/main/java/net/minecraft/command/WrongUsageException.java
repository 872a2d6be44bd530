// Stand-in for Minecraft's WrongUsageException: a command was used the wrong way.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... args) {
        super(message, args);
    }
}
