/*
 * Keeps the list of multiblock entries that ZenMultiblockNEI actions register, adding each one
 * once and removing it on undo. No stack is accepted as an ingredient, because these entries have
 * no input item.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.multiblock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class MultiblockNEIRecipes extends Recipes<MultiblockNEIRecipe> {
    public final List<MultiblockNEIRecipe> recipes = new ArrayList<>();
    public MultiblockNEIRecipes() {
        super(ZenMultiblockNEI.class);
    }

    @Override
    public void addRecipe(MultiblockNEIRecipe recipe) {
        // A recipe that is already listed is silently skipped, so applying the same action twice
        // leaves one entry.
        if (canAdd(recipe))
            recipes.add(recipe);
    }

    @Override
    public boolean canAdd(MultiblockNEIRecipe addedRecipe) {
        // Linear scan: either the same object or an equals match blocks the add.
        for (MultiblockNEIRecipe recipe : recipes)
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        return true;
    }

    @Override
    public void removeRecipe(MultiblockNEIRecipe recipe) {
        // List.remove drops only the first equal entry; with no match the list is left unchanged.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "MultiblockNEIRecipe";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        return false;
    }
}
