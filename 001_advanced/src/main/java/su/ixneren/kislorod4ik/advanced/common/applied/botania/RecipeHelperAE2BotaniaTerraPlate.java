/*
 * Exposes terra plate recipes from the mod's own tweaker recipe manager, with three input slots
 * per pattern. A candidate matches when its input-stack count equals the number of non-null slots
 * and the recipe's own matched check accepts the slot array. For encoding,
 * correctingInputsWithEncoder replaces the inputs with StackUtils.copyWithSizesOf applied to the
 * inputs and the recipe's input stacks. The output is fixed per recipe.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.botania;

import java.util.Iterator;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2BotaniaTerraPlate implements IRecipeHelper<BotaniaTerraPlateRecipe> {

    /**
     * Holder-class singleton: the instance is created lazily, once, on the first call.
     */
    public static RecipeHelperAE2BotaniaTerraPlate getInstance() {
        return RecipeHelperAE2BotaniaTerraPlate.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BotaniaTerraPlate instance = new RecipeHelperAE2BotaniaTerraPlate();
    }

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.botaniaTerraPlateItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BotaniaTerraPlate.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // Up to three stacks make one terra plate input.
        return 3;
    }

    @Override
    public boolean inputIsValid(BotaniaTerraPlateRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // For example, three slots with one null match only recipes with exactly two input stacks,
        // and the full array, nulls included, is passed to matched.
        return recipe.inputStacks.length == (inputs.length - amountNulls)
                && recipe.matched(inputs);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(BotaniaTerraPlateRecipe recipe, ItemStack[] inputs) {
        return StackUtils.copyWithSizesOf(inputs, recipe.inputStacks);
    }

    @Override
    public Iterator<BotaniaTerraPlateRecipe> getRecipeIterator() {
        // The manager's field is cast to the concrete BotaniaTerraPlateRecipes to reach its
        // recipes list; any other implementation stored there would throw ClassCastException.
        return ((BotaniaTerraPlateRecipes) RecipesManager.getInstance().botaniaTerraPlateRecipes).recipes.iterator();
    }

    @Override
    public ItemStack getOutput(BotaniaTerraPlateRecipe recipe, ItemStack[] inputs) {
        // The inputs are unused; the result comes only from the recipe.
        return recipe.getOutputStack();
    }
}
