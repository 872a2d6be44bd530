/*
 * Script-visible world type that adds isRemote to MineTweaker's IDimension, plus getInternal,
 * which has no @ZenMethod mark unlike isRemote.
 */
package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world;

import minetweaker.api.world.IDimension;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("minetweaker.world.IMCWorld")
public interface IMCWorld extends IDimension {
    @ZenMethod
    boolean isRemote();

    Object getInternal();
}
