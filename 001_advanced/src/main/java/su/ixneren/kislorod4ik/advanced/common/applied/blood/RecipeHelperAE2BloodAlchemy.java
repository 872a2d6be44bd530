/*
 * Exposes the blood magic alchemy recipe registry through the IRecipeHelper contract, with five
 * input slots per pattern. A single lazily created instance serves every caller. A search walks
 * the registry iterator and tests each candidate with inputIsValid. A matching recipe's output is
 * its fixed result, whatever the inputs are.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.blood;

import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipe;
import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipeRegistry;

import java.util.Iterator;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2BloodAlchemy implements IRecipeHelper<AlchemyRecipe> {

    /**
     * The holder class is loaded only on the first call, so the instance is built lazily, and JVM
     * class initialization guarantees it is built once.
     */
    public static RecipeHelperAE2BloodAlchemy getInstance() {
        return RecipeHelperAE2BloodAlchemy.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BloodAlchemy instance = new RecipeHelperAE2BloodAlchemy();
    }

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.bloodAlchemyItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BloodAlchemy.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // Up to five stacks form one alchemy input; empty slots arrive as nulls and are counted in
        // amountNulls.
        return 5;
    }

    @Override
    public ItemStack getOutput(AlchemyRecipe recipe, ItemStack[] inputs) {
        return recipe.getResult();
    }

    @Override
    public Iterator<AlchemyRecipe> getRecipeIterator() {
        return AlchemyRecipeRegistry.recipes.iterator();
    }

    @Override
    public boolean clientIsItemValidFromNEI(Item item) {
        // Null items and the aspect item are refused when taking stacks from NEI.
        return item != null && item != AE2PatternNBTHelper.aspectItem;
    }

    @Override
    public boolean inputIsValid(AlchemyRecipe alchemyRecipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // The non-null count must equal the recipe's ingredient count before the full match runs.
        // For example, five slots with two nulls pass the first check only for a three-ingredient
        // recipe (5 - 2 = 3).
        return alchemyRecipe.getRecipe().length == (inputs.length - amountNulls)
                && alchemyRecipe.doesRecipeMatch(inputs, Integer.MAX_VALUE);
    }
}
