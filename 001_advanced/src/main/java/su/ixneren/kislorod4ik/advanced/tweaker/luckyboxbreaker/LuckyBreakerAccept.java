/*
 * Holds one whitelist of int keys made by Utils.combineItemStackToInt, with lookup, add and
 * remove. On construction it registers ZenLuckyBoxBreakerAccept in RecipesManager.zenClasses.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.luckyboxbreaker;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class LuckyBreakerAccept {
    private final IntOpenHashSet whiteList;

    public LuckyBreakerAccept() {
        this.whiteList = new IntOpenHashSet();

        RecipesManager.zenClasses.add(ZenLuckyBoxBreakerAccept.class);
    }

    public boolean hasToWL(ItemStack stack) {
        return this.whiteList.contains(Utils.combineItemStackToInt(stack));
    }

    public boolean canAddToWL(ItemStack stack) {
        return !hasToWL(stack);
    }


    /**
     * Skips the add when the key is already present, so repeated adds keep one entry. Stacks
     * mapping to the same int share that entry.
     */
    public void addToWL(ItemStack stack) {
        if (canAddToWL(stack))
            this.whiteList.add(Utils.combineItemStackToInt(stack));
    }

    public void removeFromWL(ItemStack stack) {
        if (hasToWL(stack))
            this.whiteList.remove(Utils.combineItemStackToInt(stack));
    }
}
