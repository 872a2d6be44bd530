/*
 * Exposes blood altar recipes through the IRecipeHelper contract, with a single input slot. The
 * input matches when its one stack equals the recipe's required item, and the recipe's useTag flag
 * is forwarded to that comparison. For encoding, correctingInputsWithEncoder replaces the inputs
 * with StackUtils.copyWithSizesOf applied to the inputs and the required item.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.blood;

import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;
import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipeRegistry;

import java.util.Iterator;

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
public class RecipeHelperAE2BloodAltar implements IRecipeHelper<AltarRecipe> {

    /**
     * Holder-class singleton: the instance is created lazily, once, on the first call.
     */
    public static RecipeHelperAE2BloodAltar getInstance() {
        return RecipeHelperAE2BloodAltar.InstanceHelper.instance;
    }

    private static class InstanceHelper {
        private static final RecipeHelperAE2BloodAltar instance = new RecipeHelperAE2BloodAltar();
    }

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.bloodAltarItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BloodAltar.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // An altar takes exactly one item, so inputIsValid reads only inputs[0].
        return 1;
    }

    @Override
    public ItemStack getOutput(AltarRecipe recipe, ItemStack[] inputs) {
        // Returns the recipe's own result field; the inputs are not used.
        return recipe.result;
    }

    @Override
    public Iterator<AltarRecipe> getRecipeIterator() {
        return AltarRecipeRegistry.altarRecipes.iterator();
    }

    @Override
    public boolean inputIsValid(AltarRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // amountNulls and module are ignored, and only the first slot is compared. A null in that
        // slot goes to StackUtils as is.
        return StackUtils.isItemStackEqual(inputs[0], recipe.requiredItem, recipe.useTag);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(AltarRecipe recipe, ItemStack[] inputs) {
        return StackUtils.copyWithSizesOf(inputs, recipe.requiredItem);
    }
}
