/*
 * Twenty-slot "input" inventory that admits a non-empty stack only when the adaptive builder
 * recipes report it as an accepted input.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder.AdaptiveBuilderRecipes;

public class InvSlotAdaptiveBuilder extends InvSlotProcessableMeta {

    /**
     * Read from RecipesManager once per instance at construction, unlike the static caches in the
     * sibling slot classes.
     */
    private final AdaptiveBuilderRecipes recipes;

    public InvSlotAdaptiveBuilder(TileBaseInventory base) {
        super(base, "input", 20, null);
        this.recipes = RecipesManager.getInstance().adaptiveBuilderRecipes;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (StackUtils.isEmpty(stack)) return false;
        return this.recipes.isAccept(stack);
    }
}
