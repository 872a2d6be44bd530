// Stand-in for Minecraft's CommandException: a command failed, with a lang key and arguments.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    private final Object[] args;

    public CommandException(String message, Object... args) {
        super(message);
        this.args = args;
    }

    public Object[] func_74844_a() {
        return args;
    }
}
