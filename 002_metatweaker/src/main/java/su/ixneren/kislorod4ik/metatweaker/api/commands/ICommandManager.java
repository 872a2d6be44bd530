package su.ixneren.kislorod4ik.metatweaker.api.commands;

import minetweaker.api.player.IPlayer;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.IMCWorld;

/**
 * Scripts see this type under this Zen name, so renaming it breaks existing scripts.
 */
@ZenClass("mods.metatweaker.ICommandManager")
public interface ICommandManager {

    /**
     * Executing a command on behalf of the server
     */
    @ZenMethod
    void executeOnServer(String commandStr, IMCWorld cworld);

    /**
     * Executing a command on behalf of the player
     */
    @ZenMethod
    void executeOnPlayer(String commandStr, IPlayer icplayer, IMCWorld cworld);
}
