/*
 * Tests the script command manager against the server's own. It registers a throwaway mtping
 * command on the server that records each sender name and its arguments. It then sends commands
 * through a Factory-made ICommandManager as a player, as the server, and as a player that is not a
 * Minecraft player.
 */
package su.ixneren.kislorod4ik.metatweaker.api.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import minetweaker.mc1710.player.MCPlayer;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.MCWorld;
import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;

class CommandManagerTest {

    @Test
    void scriptCommandsRunThroughTheServerCommandManagerAsTheirSender() {
        Launch.Game game = MtGame.start();
        List<String> ran = new ArrayList<>();
        game.server.func_71187_D().func_71560_a(new CommandBase() {
            public String func_71517_b() { return "mtping"; }
            public String func_71518_a(ICommandSender sender) { return "/mtping"; }
            public int func_82362_a() { return 0; }
            public void func_71515_b(ICommandSender sender, String[] args) { ran.add(sender.func_70005_c_() + " " + String.join(" ", args)); }
        });
        ICommandManager commands = Factory.createCommandManager();
        MCWorld world = new MCWorld(game.world);
        // The player's command carries a leading slash and the server's does not; both reach
        // mtping.
        commands.executeOnPlayer("/mtping hi", new MCPlayer(game.player), world);
        commands.executeOnServer("mtping all", world);
        // A player that is not a Minecraft player is skipped.
        commands.executeOnPlayer("/mtping ghost", () -> "Ghost", world);
        // Exactly two entries: the ghost call added none. Each entry starts with its own sender's
        // name, Player or Server, so each call ran as the sender it was given.
        assertEquals(List.of("Player hi", "Server all"), ran);
    }
}
