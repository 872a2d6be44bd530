/*
 * Holds pattern-core items, one per slot, and turns the patterns they carry into one ordered set
 * of recipes. updateRecipes compares the slots with copies taken at the last rebuild and re-reads
 * recipes only when they differ. Each recipe is tagged with the slot of its core. Only the first
 * recipe for a given output is kept, so each output is backed by a single recipe.
 * getCurrentRecipes and hasCore read the results of that work.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.applied;

import appeng.api.storage.data.IAEStack;

import ic2.core.block.invslot.InvSlot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2Base;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotAE2CraftingCore<Recipe, RecipeHelper extends IRecipeHelper<Recipe>>
    extends InvSlotMeta<TileAE2Base<Recipe, RecipeHelper>> {

    private static final List<Integer> indexesForDelete = new ArrayList<>();
    private final TileAE2Base<Recipe, RecipeHelper> tile;
    private final ItemAE2PatternCore itemAE2PatternCore;
    /**
     * Insertion order keeps recipes grouped by core slot. Lower slots come first and win when two
     * recipes share an output.
     */
    private final Set<FuckingRecipe<Recipe, RecipeHelper>> currentRecipes = new LinkedHashSet<>();
    /**
     * Outputs already claimed during the current rebuild. Duplicates are detected through the
     * equality that HashSet uses on these stacks.
     */
    private final Set<IAEStack<?>> alreadyRecipeResults = new HashSet<>();
    /**
     * Stays null until the first update, so the first call always rebuilds and returns true.
     */
    private ItemStack[] lastCores;

    public <Tile extends TileAE2Base<Recipe, RecipeHelper>> InvSlotAE2CraftingCore(
        Tile base,
        int count,
        ItemAE2PatternCore itemAE2PatternCore) {
        super(base, "core", count, InvSlot.Access.IO, InvSlot.InvSide.NOTSIDE);
        this.tile = base;
        // A limit of 1 means each slot holds one core and each snapshot entry describes one item.
        this.setStackSizeLimit(1);
        this.itemAE2PatternCore = itemAE2PatternCore;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        return itemStack != null && itemStack.field_151002_e == this.itemAE2PatternCore;
    }

    public List<ItemStack> getCores() {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < this.size(); i++) {
            ItemStack stackInSlot = this.get(i);
            if (!StackUtils.isEmpty(stackInSlot)) {
                if (this.accepts(stackInSlot)) {
                    stacks.add(stackInSlot);
                }
            }
        }
        return stacks;
    }

    /**
     * Re-reads the recipes of the cores when they differ from the ones read last time; returns
     * whether the set changed. A recipe whose result is already offered by another core is
     * skipped, so every result has one pattern.
     */
    public boolean updateRecipes() {
        ItemStack[] cores = this.metaMods$getContents();
        if (lastCores != null && sameCores(cores)) return false;
        // Copies are stored so that later changes to the stacks in the slots don't alter the
        // snapshot used by sameCores. Empty or rejected slots stay null.
        lastCores = new ItemStack[cores.length];
        currentRecipes.clear();
        alreadyRecipeResults.clear();
        for (int i = 0; i < cores.length; i++) {
            if (cores[i] == null || !this.accepts(cores[i])) continue;
            lastCores[i] = cores[i].func_77946_l();
            for (FuckingRecipe<Recipe, RecipeHelper> recipe : ItemAE2PatternCore.readRecipes(cores[i], tile.helper)) {
                // Recipes with no output are dropped. add returns false for an output seen before,
                // so if slots 0 and 2 both give output X, only slot 0's recipe is kept, tagged
                // with index 0.
                if (recipe.originOutput != null && alreadyRecipeResults.add(recipe.originOutput))
                    currentRecipes.add(recipe.setIndexCore(i));
            }
        }
        return true;
    }

    /**
     * Treats an empty slot and a slot holding a foreign item alike, as null. Any other stack must
     * equal its snapshot under ItemStack.func_77989_b. It expects lastCores from an earlier
     * rebuild.
     */
    private boolean sameCores(ItemStack[] cores) {
        for (int i = 0; i < cores.length; i++) {
            ItemStack a = cores[i] != null && this.accepts(cores[i]) ? cores[i] : null;
            if (a == null ? lastCores[i] != null : !ItemStack.func_77989_b(a, lastCores[i])) return false;
        }
        return true;
    }

    public Set<FuckingRecipe<Recipe, RecipeHelper>> getCurrentRecipes() {
        // Returns the live set, which the next rebuild clears and refills, not a copy.
        return currentRecipes;
    }

    public boolean hasCore() {
        List<ItemStack> cores = getCores();
        return !cores.isEmpty();
    }
}
