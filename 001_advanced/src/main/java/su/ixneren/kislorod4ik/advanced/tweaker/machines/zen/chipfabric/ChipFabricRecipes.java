/*
 * Holds chip fabric recipes of any IChipFabricRecipe type in one list and answers two questions
 * for the machine: whether a stack is a lens used by some recipe, and whether it is an item input
 * of some recipe. The scripting class and the name come from the constructor, so several instances
 * can exist side by side. Forestry recipes also record their input fluid in a static set shared by
 * every instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricForestryRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.IChipFabricRecipe;

public class ChipFabricRecipes extends Recipes<IChipFabricRecipe> {
    public final List<IChipFabricRecipe> recipes = new ArrayList<IChipFabricRecipe>();
    /**
     * Static, so the fluids from all instances collect in one set. Entries are only ever added,
     * and removeRecipe leaves them in place.
     */
    public static final Set<Fluid> INPUT_FLUIDS = new HashSet<>();
    @Getter
    private final String name;

    /**
     * getName returns the name given here, which lets each instance report its own label.
     */
    public ChipFabricRecipes(Class<?> zenClass, String name) {
        super(zenClass);
        this.name = name;
    }


    @Override
    public void addRecipe(IChipFabricRecipe recipe) {
        if (canAdd(recipe)) {
            recipes.add(recipe);
            // Only recipes accepted by canAdd contribute a fluid, and the set ignores a fluid that
            // is already present.
            if (recipe instanceof ChipFabricForestryRecipe) {
                ChipFabricForestryRecipe forestryRecipe = (ChipFabricForestryRecipe) recipe;
                INPUT_FLUIDS.add(forestryRecipe.getInputFluid().getFluid());
            }
        }
    }


    @Override
    public boolean canAdd(IChipFabricRecipe addedRecipe) {
        for (IChipFabricRecipe recipe : recipes) {
            if (recipe == addedRecipe || recipe.equals(addedRecipe)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeRecipe(IChipFabricRecipe recipe) {
        recipes.remove(recipe);
    }

    /**
     * Delegates matching to each recipe's isCurrentLens and returns on the first hit; null or an
     * empty list gives false.
     */
    public boolean isLens(ItemStack inputStack) {
        if (inputStack == null) return false;
        for (IChipFabricRecipe recipe : recipes) {
            if (recipe.isCurrentLens(inputStack)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Checks every input stack of every recipe for crafting equivalence and stops at the first
        // match.
        if (inputStack == null) return false;
        for (IChipFabricRecipe recipe : recipes) {
            for (ItemStack recipeStack : recipe.getInputStacks()) {
                if (StackUtils.isCraftingEquivalent(recipeStack, inputStack)) {
                    return true;
                }
            }
        }
        return false;
    }
}
