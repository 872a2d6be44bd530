/*
 * Declares the player type that ZenScript sees as mods.metatweaker.IMetaMCPlayer, whose only
 * script-callable method is getName.
 */
package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metatweaker.IMetaMCPlayer")
public interface IMetaMCPlayer {
    @ZenMethod
    String getName();
}
