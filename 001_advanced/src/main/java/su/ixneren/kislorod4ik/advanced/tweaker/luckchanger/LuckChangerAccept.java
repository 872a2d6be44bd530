/*
 * Keeps two independent item whitelists, one general and one for smelting, with lookup, add and
 * remove for each. Entries are stored as int keys built by Utils.combineItemStackToInt. Building
 * an instance also registers ZenLuckChangerAccept in RecipesManager.zenClasses, so creating this
 * holder is what lists the script class.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.luckchanger;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class LuckChangerAccept {
    /**
     * Keys are stored instead of stacks, so any two stacks that give the same int count as the
     * same entry.
     */
    private final IntOpenHashSet whiteList;
    private final IntOpenHashSet smeltWhiteList;

    public LuckChangerAccept() {
        this.whiteList = new IntOpenHashSet();
        this.smeltWhiteList = new IntOpenHashSet();

        RecipesManager.zenClasses.add(ZenLuckChangerAccept.class);
    }

    public boolean hasToWL(ItemStack stack) {
        return this.whiteList.contains(Utils.combineItemStackToInt(stack));
    }

    /**
     * Same lookup as hasToWL, but against the smelting set only.
     */
    public boolean hasToSWL(ItemStack stack) {
        return this.smeltWhiteList.contains(Utils.combineItemStackToInt(stack));
    }

    /**
     * True only when the stack's key is absent. The add methods call this, so a repeated add
     * leaves the set unchanged.
     */
    public boolean canAddToWL(ItemStack stack) {
        return !hasToWL(stack);
    }

    public boolean canAddToSWL(ItemStack stack) {
        return !hasToSWL(stack);
    }

    public void addToWL(ItemStack stack) {
        if (canAddToWL(stack))
            this.whiteList.add(Utils.combineItemStackToInt(stack));
    }

    public void removeFromWL(ItemStack stack) {
        // A stack whose key is not present is ignored.
        if (hasToWL(stack))
            this.whiteList.remove(Utils.combineItemStackToInt(stack));
    }

    public void addToSWL(ItemStack stack) {
        if (canAddToSWL(stack))
            this.smeltWhiteList.add(Utils.combineItemStackToInt(stack));
    }

    public void removeFromSWL(ItemStack stack) {
        if (hasToSWL(stack))
            this.smeltWhiteList.remove(Utils.combineItemStackToInt(stack));
    }
}
