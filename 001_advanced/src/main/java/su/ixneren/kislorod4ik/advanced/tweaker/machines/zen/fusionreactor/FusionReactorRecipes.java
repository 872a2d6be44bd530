package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

/**
 * Keeps the fusion reactor's recipes in one list. addRecipe appends only when canAdd finds no
 * identical instance, and removeRecipe takes entries out. isAccept looks up items by comparing
 * them with each recipe's input stack.
 */
public class FusionReactorRecipes extends Recipes<FusionReactorRecipe> {

    public final List<FusionReactorRecipe> recipes = new ArrayList<>();

    public FusionReactorRecipes() {
        super(ZenFusionReactor.class);
    }

    @Override
    public void addRecipe(FusionReactorRecipe recipe) {
        if(canAdd(recipe)) recipes.add(recipe);
    }

    /**
     * The recipe type keeps Object's equals, so the equals call matches nothing more than the
     * identity test does. Distinct recipes with the same contents are all kept.
     */
    @Override
    public boolean canAdd(FusionReactorRecipe addedRecipe) {
        for (FusionReactorRecipe recipe : recipes) {
            if(recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        }
        return true;
    }

    @Override
    public void removeRecipe(FusionReactorRecipe recipe) {
        // Finds the entry by identity, so the caller must pass the same object it added.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "FusionReactor";
    }

    /**
     * Considers only the item side of each recipe. A null stack is refused outright, and otherwise
     * the answer is true at the first recipe whose input StackUtils calls crafting-equivalent.
     */
    @Override
    public boolean isAccept(ItemStack inputStack) {
        if(inputStack == null) return false;
        for (FusionReactorRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputStack))
                return true;
        }
        return false;
    }
}
