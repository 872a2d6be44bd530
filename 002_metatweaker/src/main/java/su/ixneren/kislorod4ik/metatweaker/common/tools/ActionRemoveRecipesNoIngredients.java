/*
 * An undoable MineTweaker action that removes every crafting recipe whose output matches any
 * registered output, ignoring ingredients. Outputs are collected with addOutput first. apply then
 * scans MCRecipeManager.recipes, remembers the matches in toRemove and removes them. undo passes
 * each remembered recipe back through a reflectively obtained ActionBaseAddRecipe constructor, so
 * it has something to restore only after apply has run.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import minetweaker.IUndoableAction;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.mc1710.recipes.MCRecipeManager;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import org.apache.commons.lang3.tuple.Pair;

import stanhebben.zenscript.annotations.Optional;

/**
 * Remove the Crafting/Shapeless Recipes Using the given Output
 */
public class ActionRemoveRecipesNoIngredients extends MCRecipeManager.ActionBaseRemoveRecipes implements IUndoableAction {
    /**
     * Obtained once by reflection; if the lookup fails the field stays null and undo does nothing.
     */
    public static Constructor<? extends MCRecipeManager.ActionBaseAddRecipe> constructorActionBaseAddRecipe;
    static {
        try {
            constructorActionBaseAddRecipe = MCRecipeManager.ActionBaseAddRecipe.class.getDeclaredConstructor(IRecipe.class);
            constructorActionBaseAddRecipe.setAccessible(true);
        } catch (Throwable ignored) {}
    }

    private final List<Pair<IItemStack, Boolean>> outputs = new ArrayList<>();
    /**
     * Starts empty, so canUndo is false until apply finds at least one recipe.
     */
    private Set<IRecipe> toRemove = new HashSet<>();

    public void addOutput(IItemStack output, @Optional boolean nbtMatch) {
        outputs.add(Pair.of(output, nbtMatch));
    }

    public void clearOutputs() {
        outputs.clear();
    }

    public boolean matches(IRecipe r) {
        ItemStack recipeOutput = r.func_77571_b();

        // Recipes with a null output never match.
        return recipeOutput != null ? (matches(MineTweakerMC.getIItemStack(recipeOutput))) : false;
    }

    public Set<IRecipe> find() {
        // Applies the same test as matches(IRecipe) and collects the hits into a set, so a recipe
        // listed twice is kept once.
        return (Set<IRecipe>) MCRecipeManager.recipes.parallelStream().filter(r -> {
            ItemStack recipeOutput = r.func_77571_b();

            return recipeOutput != null ? (matches(MineTweakerMC.getIItemStack(recipeOutput))) : false;
        }).collect(Collectors.toSet());
    }

    public void apply() {
        toRemove = this.find();
        removeRecipes(toRemove);
    }

    public boolean canUndo() {
        return !toRemove.isEmpty();
    }

    public void undo() {
        if (constructorActionBaseAddRecipe == null) return;

        for (IRecipe o : toRemove) {
            try {
                // Each restored recipe is queued into MCRecipeManager.recipesToAdd as a new add
                // action, and a recipe whose wrapping throws is skipped.
                MCRecipeManager.recipesToAdd.add(constructorActionBaseAddRecipe.newInstance(o));
            } catch (Throwable ignored) {}
        }
    }

    public String describe() {
        return "Removing recipes for various outputs";
    }

    public String describeUndo() {
        return "Trying to restore " + toRemove.size() + " recipes.";
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

    private boolean matches(IItemStack stack) {
        // An empty output list matches nothing, and the first matching entry ends the search. An
        // nbtMatch of true selects matchesExact, while false selects matches.
        for (Pair<IItemStack, Boolean> entry : outputs) {
            IIngredient output = entry.getKey();
            Boolean nbtMatch = entry.getValue();

            if (nbtMatch ? output.matchesExact(stack) : output.matches(stack)) return true;
        }

        return false;
    }
}
