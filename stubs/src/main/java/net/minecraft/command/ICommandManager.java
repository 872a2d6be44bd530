// Stand-in for Minecraft's ICommandManager: runs a command line for a sender.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String line);

    Map func_71555_a();
}
