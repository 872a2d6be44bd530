// Stand-in for Minecraft's NumberInvalidException: a command argument is not a valid number.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message, Object... args) {
        super(message, args);
    }
}
