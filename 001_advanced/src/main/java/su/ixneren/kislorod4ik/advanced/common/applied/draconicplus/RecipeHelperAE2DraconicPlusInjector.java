/*
 * Matches Draconic Plus fusion recipes for an AE2 pattern core, with the catalyst in slot 0 and
 * pedestal items in the remaining slots. `preSetForInputIsValid` must run before `inputIsValid`:
 * it caches the catalyst and the non-null pedestal stacks in static fields and records whether the
 * search is for the encoder. `inputIsValid` then checks each recipe from `getRecipeIterator`
 * against that cache. `correctingInputsWithEncoder` builds copies of the inputs with the chosen
 * recipe's stack sizes.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.draconicplus;

import java.util.Iterator;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.draconicplus.common.helpers.OreDictHelper;
import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.draconicplus.DraconicPlusRecipeUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2DraconicPlusInjector implements IRecipeHelper<IFusionRecipe> {
    @Getter(lazy = true)
    private static final RecipeHelperAE2DraconicPlusInjector instance = new RecipeHelperAE2DraconicPlusInjector();

    /**
     * Holds the inputs from the last preset call; `inputIsValid` reads these instead of its own
     * arguments, so it relies on the preset having run for the same inputs.
     */
    private static ItemStack tempCatalyst;
    private static Set<ItemStack> tempPedestals;
    private boolean isFindingForEncoder;

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.draconicPlusInjectorItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.DraconicPlusInjector.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // One catalyst slot plus twelve pedestal slots.
        return 13;
    }

    @Override
    public Iterator<IFusionRecipe> getRecipeIterator() {
        return DraconicPlusRecipeUtils.getFusionRecipes().iterator();
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        isFindingForEncoder = isForEncoder;
        // Requires a catalyst in slot 0 and at least two non-null stacks in total; e.g. 13 slots
        // with 11 nulls leaves 2 and passes, while 12 nulls fails.
        if (inputs == null || inputs.length-amountNulls < 2 || inputs[0] == null)
            return false;

        tempCatalyst = inputs[0];
        tempPedestals = DraconicPlusRecipeUtils.sliceNotNulls(inputs, 1, inputs.length);
        return true;
    }

    @Override
    public boolean inputIsValid(IFusionRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // The final flag is the negation of the encoder mode stored by the preset call.
        return DraconicPlusRecipeUtils.fusionRecipeIsMatches(recipe, tempCatalyst, tempPedestals, !isFindingForEncoder);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(IFusionRecipe recipe, ItemStack[] inputs) {
        // Slots whose stack matches no ingredient stay null, and the caller's stacks are not
        // modified because only copies get resized.
        ItemStack[] correctedInputs = new ItemStack[inputs.length];
        correctedInputs[0] = inputs[0].func_77946_l();
        correctedInputs[0].field_77994_a = recipe.getRecipeCatalyst().field_77994_a;
        // Each ingredient claims the first unclaimed matching pedestal slot, so duplicate
        // ingredients fill separate slots; with two identical ingredients and matches in slots 1
        // and 2, the first takes slot 1 and the second skips it and takes slot 2.
        for (Object recipeIngredient : recipe.getRecipeIngredients()) {
            for (int i = 1; i < inputs.length; i++) {
                ItemStack input = inputs[i];
                if (input == null || correctedInputs[i] != null)
                    continue;

                if (OreDictHelper.areStacksEqual(recipeIngredient, input)) {
                    correctedInputs[i] = input.func_77946_l();
                    correctedInputs[i].field_77994_a = DraconicPlusRecipeUtils.getIngredientStackSize(recipeIngredient);
                    break;
                }
            }
        }
        return correctedInputs;
    }

    @Override
    public ItemStack getOutput(IFusionRecipe recipe, ItemStack[] inputs) {
        // The output depends only on the recipe; the inputs are not consulted.
        return recipe.getRecipeOutput(null);
    }
}
