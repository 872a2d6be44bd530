/*
 * Input slot group whose accepts hands every stack straight to ComplexMTRecipes.isAccept, with no
 * empty-stack check of its own.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.mts;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileBaseMT;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipes;

public class InvSlotProcessableComplexMT extends InvSlotProcessableMeta {
    /**
     * Static and shared by all instances. The first constructor that sees null copies
     * complexMTRecipes from RecipesManager, so accepts relies on one instance having been built.
     */
    public static ComplexMTRecipes recipes;
    public InvSlotProcessableComplexMT(TileBaseMT base, String name, int count) {
        super(base, name, count, null);

        if (recipes == null)
            recipes = RecipesManager.getInstance().complexMTRecipes;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return recipes.isAccept(stack);
    }
}
