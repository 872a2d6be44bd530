/*
 * Matches Botania rune altar recipes against sixteen item slots, optionally preceded by a
 * livingrock stack for a seventeen-element array. preSetForInputIsValid loads the item slots into
 * a shared static 4×4 fake crafting inventory, leaving the livingrock out. inputIsValid then
 * matches each recipe against that inventory, so preSet must run first. The encoder prepends
 * livingrock to the inputs, and getStacksForLoad strips it off again.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.botania;

import java.util.Iterator;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.InventoryCraftingFake;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipeRuneAltar;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2BotaniaRunic implements IRecipeHelper<RecipeRuneAltar> {

    /**
     * Holder-class singleton: the instance is created lazily, once, on the first call.
     */
    public static RecipeHelperAE2BotaniaRunic getInstance() {
        return RecipeHelperAE2BotaniaRunic.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BotaniaRunic instance = new RecipeHelperAE2BotaniaRunic();
    }

    /**
     * Static and reused for every search; its sixteen cells correspond to getAmountInputSlots.
     */
    private static final InventoryCraftingFake tempMatrix = new InventoryCraftingFake(4, 4);

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.botaniaRunicItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BotaniaRunic.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 16;
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder)) {

            // Sixteen elements are plain item slots, loaded starting at index 0. Seventeen are
            // accepted only if element 0 is livingrock, and loading starts at index 1 so the
            // livingrock stays out of the matrix. Any other length is rejected.
            if (inputs.length == 16) {
                tempMatrix.setCondensed(inputs, 0);
                return true;
            } else if (inputs.length == 17 && ModuleBotania.botaniaLivingrock.func_77969_a(inputs[0])) {
                tempMatrix.setCondensed(inputs, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean inputIsValid(RecipeRuneAltar recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // The non-null count, less one for the livingrock in a seventeen-element array, must equal
        // the recipe's ingredient count. For example, 17 elements with 10 nulls require 17 - 10 -
        // 1 = 6 ingredients, and 16 with 10 nulls also require 6.
        return recipe.getInputs().size() == (inputs.length - amountNulls) - (inputs.length == 17 ? 1 : 0)
                && recipe.matches(tempMatrix);
    }

    @Override
    public Iterator<RecipeRuneAltar> getRecipeIterator() {
        return BotaniaAPI.runeAltarRecipes.iterator();
    }

    @Override
    public ItemStack getOutput(RecipeRuneAltar recipe, ItemStack[] inputs) {
        return recipe.getOutput();
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(RecipeRuneAltar recipe, ItemStack[] inputs) {
        // The result always has the seventeen-element form, with livingrock first.
        return StackUtils.prepend(ModuleBotania.botaniaLivingrock, inputs);
    }

    @Override
    public ItemStack[] getStacksForLoad(final FuckingRecipe<RecipeRuneAltar, ?> recipe) {
        final ItemStack[] stacks = recipe.originMcInputs;
        // Removes the leading livingrock so the stacks fit the sixteen item slots; other arrays
        // are returned as is.
        return stacks.length == 17 ? StackUtils.copyWithOutFirst(stacks) : stacks;
    }

    @Override
    public boolean clientIsItemValidFromNEI(Item item) {
        // Only the runic altar item is refused; unlike the alchemy helper, null is not rejected
        // here.
        return item != AE2PatternNBTHelper.runicAltarItem;
    }
}
