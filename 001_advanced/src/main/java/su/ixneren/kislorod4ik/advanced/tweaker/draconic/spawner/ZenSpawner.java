/*
 * Lets scripts blacklist spawner loot as mods.metaadvanced.Spawner and lets other code test a
 * stack against that list. Each script stack is copied and applied as its own
 * ActionRemoveSpawnerLoot, which edits the static list.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic.spawner;

import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metaadvanced.Spawner")
public class ZenSpawner {
    /**
     * Package-private so ActionRemoveSpawnerLoot can edit it, and static so every caller shares
     * one list.
     */
    final static List<ItemStack> LOOT_BLACKLIST = new ArrayList<>();

    @ZenMethod
    public static void addBlackListLoot(IItemStack... loot) {
        for (IItemStack stack : loot) {
            // A stack whose copy comes back null is skipped and gets no action.
            ItemStack itemStack = MineTweakerMC.getItemStackCopy(stack);
            if (itemStack != null) {
                MineTweakerAPI.apply(new ActionRemoveSpawnerLoot(itemStack));
            }
        }
    }

    public static boolean isLootBlacklisted(ItemStack stack) {
        if (stack == null) return false;

        for (ItemStack blacklisted : LOOT_BLACKLIST) {
            // A match needs func_77969_a to hold, and then either the blacklisted stack lacks
            // func_77942_o or ItemStack.func_77970_a holds for the pair; the first match ends the
            // scan.
            if (blacklisted.func_77969_a(stack) && (!blacklisted.func_77942_o() || ItemStack.func_77970_a(blacklisted, stack))) {
                return true;
            }
        }

        return false;
    }

}
