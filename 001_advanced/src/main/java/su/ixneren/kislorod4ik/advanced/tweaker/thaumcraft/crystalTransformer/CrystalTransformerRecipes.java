/*
 * Holds the crystal transformer recipes that ZenCrystalTransformer registers and matches input
 * stacks against them. Both getOutputFor and isAccept scan the list in insertion order using
 * StackUtils.isCraftingEquivalent on the recipe input. When several recipes accept the same item,
 * the one added first wins.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class CrystalTransformerRecipes extends Recipes<CrystalTransformerRecipe> {
    public final List<CrystalTransformerRecipe> recipes = new ArrayList<>();

    public CrystalTransformerRecipes() {
        super(ZenCrystalTransformer.class);
    }

    @Override
    public void addRecipe(CrystalTransformerRecipe recipe) {
        // A recipe already present is skipped, so a repeated apply keeps one copy.
        if (canAdd(recipe))
            recipes.add(recipe);
    }

    @Override
    public boolean canAdd(CrystalTransformerRecipe addedRecipe) {
        // Either the same object or an equals match counts as a duplicate.
        for (CrystalTransformerRecipe recipe : recipes)
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        return true;
    }

    @Override
    public void removeRecipe(CrystalTransformerRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "CrystalTransformer";
    }

    public CrystalTransformerRecipe getOutputFor(InvSlotCrystalTransformer inputs) {
        // A null slot holder gives null. Otherwise the first recipe whose input matches the slot's
        // current stack is returned, or null if none does.
        if (inputs == null) return null;
        for (CrystalTransformerRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputs.get())) {
                return recipe;
            }
        }
        return null;
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // A null stack is rejected before any comparison.
        if (inputStack == null) return false;
        for (CrystalTransformerRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputStack)) {
                return true;
            }
        }
        return false;
    }
}
