package su.ixneren.kislorod4ik.metatweaker.api.functions;

import stanhebben.zenscript.annotations.ZenClass;

import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.IMCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player.IMetaMCPlayer;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.IMCWorld;

/**
 * Script function run when the item is used on a block; true means the use was handled.
 */
@ZenClass("mods.metatweaker.IItemUse")
public interface IItemUse {
    /**
     * side is the clicked block face and hitX to hitZ the hit point within that block, as in
     * Minecraft's item use.
     */
    boolean onItemUse(IMCItemStack stack, IMetaMCPlayer player, IMCWorld world, int x, int y, int z, int side, float hitX, float hitY, float hitZ);
}
