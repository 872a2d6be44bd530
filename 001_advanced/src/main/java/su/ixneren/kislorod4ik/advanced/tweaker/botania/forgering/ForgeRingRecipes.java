/*
 * Forge ring recipes kept in a local list, registered with ZenForgeRing as zen class. addRecipe
 * stores a recipe only when canAdd finds no entry that is the same instance or equal; removeRecipe
 * drops it; isAccept answers whether a stack fits any input of any recipe.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class ForgeRingRecipes extends Recipes<ForgeRingRecipe> {
    /**
     * Every method in this class reads and writes this list.
     */
    public final List<ForgeRingRecipe> recipes = new ArrayList<>();

    public ForgeRingRecipes() {
        super(ZenForgeRing.class);
    }

    @Override
    public void addRecipe(ForgeRingRecipe recipe) {
        if (canAdd(recipe))
            recipes.add(recipe);
    }

    @Override
    public boolean canAdd(ForgeRingRecipe addedRecipe) {
        for (ForgeRingRecipe recipe : recipes)
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        return true;
    }

    @Override
    public void removeRecipe(ForgeRingRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "ForgeRing";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Null stacks are rejected before matching, so empty slots never count as accepted.
        if (inputStack == null)
            return false;
        // Scans every input of every recipe; the first crafting-equivalent match per StackUtils
        // returns true, otherwise false.
        for (ForgeRingRecipe recipe : recipes)
            for (ItemStack recipeStack : recipe.getInputStacks())
                if (StackUtils.isCraftingEquivalent(recipeStack, inputStack))
                    return true;
        return false;
    }
}
