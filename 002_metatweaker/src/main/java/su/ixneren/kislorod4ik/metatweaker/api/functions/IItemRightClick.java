package su.ixneren.kislorod4ik.metatweaker.api.functions;

import stanhebben.zenscript.annotations.ZenClass;

import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.IMCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player.IMetaMCPlayer;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.IMCWorld;

/**
 * Script function run on right-click with the item; the stack it returns becomes the held stack.
 */
@ZenClass("mods.metatweaker.IItemRightClick")
public interface IItemRightClick {
    /**
     * Arguments come as stack, world, player, unlike IItemUse, which takes player before world.
     */
    IMCItemStack onRightClick(IMCItemStack stack, IMCWorld world, IMetaMCPlayer player);
}
