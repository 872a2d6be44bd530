/*
 * Adapts Thermal Expansion induction smelter recipes, which take two items, to the recipe-helper
 * interface of the AE2 pattern cores. A pair of inputs matches a recipe in either slot order. Only
 * the primary output is reported, and encoding copies the inputs at the recipe's primary and
 * secondary sizes. On the client, inputs pushed from an NEI recipe view are picked out by their
 * position in the handler. One lazily built instance is shared through getInstance.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thermal;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;

import cofh.thermalexpansion.util.crafting.SmelterManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2Smelter implements IRecipeHelper<SmelterManager.RecipeSmelter> {

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.smelterItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 2;
    }

    @Override
    public ItemStack getOutput(SmelterManager.RecipeSmelter recipe, ItemStack[] inputs) {
        return recipe.getPrimaryOutput();
    }

    @Override
    public Iterator<SmelterManager.RecipeSmelter> getRecipeIterator() {
        return Arrays.asList(SmelterManager.getRecipeList()).iterator();
    }

    @Override
    public boolean inputIsValid(SmelterManager.RecipeSmelter recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Both slots must be filled, and the pair matches if primary and secondary line up
        // directly or swapped; for example, inputs [B, A] match a recipe with primary A and
        // secondary B.
        return inputs.length == 2
                && inputs[0] != null && inputs[1] != null
                && (StackUtils.isItemStackEqual(recipe.getPrimaryInput(), inputs[0]) &&
                StackUtils.isItemStackEqual(recipe.getSecondaryInput(), inputs[1]) ||
                StackUtils.isItemStackEqual(recipe.getPrimaryInput(), inputs[1]) &&
                        StackUtils.isItemStackEqual(recipe.getSecondaryInput(), inputs[0]));
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(SmelterManager.RecipeSmelter recipe, ItemStack[] inputs) {
        // Sizes are applied in order: primary first, then secondary.
        return StackUtils.copyWithSizesOf(inputs, recipe.getPrimaryInput(), recipe.getSecondaryInput());
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(IRecipeHandler recipe, int recipeIndex) {
        // Slot 0 comes from the last of the other stacks and slot 1 from the first ingredient
        // stack, each only when its item is non-null and its relative x offset equals the checked
        // value; otherwise that slot stays null.
        ItemStack[] stacks = new ItemStack[2];

        List<PositionedStack> otherStacks = recipe.getOtherStacks(recipeIndex);
        PositionedStack positionedStack = otherStacks.get(otherStacks.size() - 1);
        if (positionedStack.item != null && positionedStack.relx == 27) {
            stacks[0] = positionedStack.item;
        }

        List<PositionedStack> ingredientStacks = recipe.getIngredientStacks(recipeIndex);
        PositionedStack positionedStack2 = ingredientStacks.get(0);
        if (positionedStack2.item != null && positionedStack2.relx == 51) {
            stacks[1] = ingredientStacks.get(0).item;
        }
        return stacks;
    }

    /**
     * Double-checked lazy creation: the re-read inside the lock ensures only one instance is ever
     * stored.
     */
    public static RecipeHelperAE2Smelter getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2Smelter();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2Smelter) value;
    }
}
