/*
 * Adapts Thermal Expansion crucible recipes, which turn one item into a fluid, to the
 * recipe-helper interface of the AE2 pattern cores. The single input slot is matched against each
 * recipe input by crafting equivalence. The output is wrapped as an AE2 fluid stack, and encoding
 * resizes the input to the recipe's count. One lazily built instance is shared through
 * getInstance.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thermal;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEStack;

import cofh.thermalexpansion.util.crafting.CrucibleManager;

import ic2.core.util.StackUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2Crucible implements IRecipeHelper<CrucibleManager.RecipeCrucible> {

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.crucibleItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public IAEStack<?> getAEOutput(CrucibleManager.RecipeCrucible recipe, ItemStack[] inputs) {
        // The output is a fluid, so this AE stack hook is overridden rather than an item output;
        // the fluid stack comes from the recipe alone and not from the inputs.
        return AEApi.instance().storage().createFluidStack(recipe.getOutput());
    }

    @Override
    public Iterator<CrucibleManager.RecipeCrucible> getRecipeIterator() {
        return Arrays.asList(CrucibleManager.getRecipeList()).iterator();
    }

    @Override
    public boolean inputIsValid(CrucibleManager.RecipeCrucible recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Only slot 0 matters; a null slot fails at once, and amountNulls is ignored.
        return inputs[0] != null && StackUtils.isCraftingEquivalent(recipe.getInput(), inputs[0]);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(CrucibleManager.RecipeCrucible recipe, ItemStack[] inputs) {
        // Copies the given input at the recipe's input count; for example, a recipe needing 4 of
        // an item turns a supplied stack of 1 into 4.
        return new ItemStack[]{StackUtil.copyWithSize(inputs[0], recipe.getInput().field_77994_a)};
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<CrucibleManager.RecipeCrucible, ?> recipe) {
        // Returns null when there is no recipe or its first original input is missing; the
        // returned copy has a stack size of 1.
        if (recipe == null || recipe.originMcInputs[0] == null)
            return null;
        return new ItemStack[]{StackUtil.copyWithSize(recipe.originMcInputs[0], 1)};
    }

    /**
     * Double-checked lazy creation: the re-read inside the lock ensures only one instance is ever
     * stored.
     */
    public static RecipeHelperAE2Crucible getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2Crucible();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2Crucible) value;
    }
}
