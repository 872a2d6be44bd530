package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;

/**
 * The stack handed to and returned from item callbacks; getInternal gives the Minecraft stack.
 */
@ZenClass("mods.metatweaker.IMCItemStack")
public interface IMCItemStack extends IItemStack {
}
