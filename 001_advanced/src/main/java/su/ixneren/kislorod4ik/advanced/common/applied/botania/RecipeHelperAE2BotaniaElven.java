/*
 * Looks up Botania elven trade recipes from up to four input slots. Before a search,
 * preSetForInputIsValid runs the interface's default check and, if it passes, rebuilds the
 * inputsForValid list from the slot array. inputIsValid then tests each candidate against that
 * list rather than the raw array, so the two calls must run in that order on this instance. The
 * list lives on the shared singleton, so a second preSet call between them would replace the
 * stacks being matched.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.botania;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeElvenTrade;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2BotaniaElven implements IRecipeHelper<RecipeElvenTrade> {

    /**
     * Holder-class singleton: the instance is created lazily, once, on the first call.
     */
    public static RecipeHelperAE2BotaniaElven getInstance() {
        return RecipeHelperAE2BotaniaElven.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BotaniaElven instance = new RecipeHelperAE2BotaniaElven();
    }

    /**
     * Copy of the current non-null inputs, one entry per slot, rebuilt by preSetForInputIsValid
     * before each search and read by inputIsValid.
     */
    private final List<ItemStack> inputsForValid = new ArrayList<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.botaniaElvenItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BotaniaElven.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // Four slots feed the trade; inputsForValid never holds more entries than there are filled
        // slots.
        return 4;
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder)) {
            inputsForValid.clear();
            StackUtils.condensedStacks(inputs, inputsForValid);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean inputIsValid(RecipeElvenTrade recipeElvenTrade, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Compares against one entry per filled slot, so the size check counts slots.
        // For example, two separate slots of the same item count as two entries.
        return recipeElvenTrade.getInputs().size() == inputsForValid.size()
                && recipeElvenTrade.matches(inputsForValid, false);
    }

    @Override
    public Iterator<RecipeElvenTrade> getRecipeIterator() {
        // Walks Botania's global elven trade list directly.
        return BotaniaAPI.elvenTradeRecipes.iterator();
    }

    @Override
    public ItemStack getOutput(RecipeElvenTrade recipe, ItemStack[] inputs) {
        // The output is fixed per recipe; the inputs do not affect it.
        return recipe.getOutput();
    }
}
