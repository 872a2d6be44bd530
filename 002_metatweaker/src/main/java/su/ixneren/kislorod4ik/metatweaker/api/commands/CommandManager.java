/*
 * Runs text commands from scripts through the running server's command manager. Both script entry
 * points funnel into executeOnSender, which picks the command sender: the given player, or the
 * server itself. A player reaches this code as a MineTweaker IPlayer and must be unwrapped to the
 * Minecraft player first.
 */
package su.ixneren.kislorod4ik.metatweaker.api.commands;

import minetweaker.api.player.IPlayer;
import minetweaker.mc1710.player.MCPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.IMCWorld;

public class CommandManager implements ICommandManager {

    /**
     * Runs the command through the server's command manager as the sender, or as the server when
     * there is no sender.
     */
    public void executeOnSender(String commandStr, IMCWorld cworld, EntityPlayer sender) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        server.func_71187_D().func_71556_a(sender != null ? sender : server, commandStr);
    }

    @Override
    public void executeOnServer(String commandStr, IMCWorld cworld) {
        // Passing null makes executeOnSender fall back to the server as the sender.
        executeOnSender(commandStr, cworld, null);
    }

    @Override
    public void executeOnPlayer(String commandStr, IPlayer icplayer, IMCWorld cworld) {
        // Only MCPlayer wrappers can be unwrapped to an EntityPlayer; any other IPlayer is skipped
        // and no command runs.
        if ((icplayer instanceof MCPlayer)) {
            executeOnSender(commandStr, cworld, ((MCPlayer) icplayer).getInternal());
        }
    }
}
