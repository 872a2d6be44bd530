/*
 * Adapts Thermal Expansion pulverizer recipes to the recipe-helper interface of the AE2 pattern
 * cores, using one input slot. Inputs match a recipe by crafting equivalence with its input. Only
 * the primary output is reported, and encoding copies the inputs at the recipe's sizes. One lazily
 * built instance is shared through getInstance.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thermal;

import cofh.thermalexpansion.util.crafting.PulverizerManager;

import java.util.Arrays;
import java.util.Iterator;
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
public class RecipeHelperAE2Pulverizer implements IRecipeHelper<PulverizerManager.RecipePulverizer> {

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.pulverizerItemCore;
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
    public ItemStack getOutput(PulverizerManager.RecipePulverizer recipe, ItemStack[] inputs) {
        // Only the primary output is returned; the recipe's other outputs are not reported by this
        // method.
        return recipe.getPrimaryOutput();
    }

    @Override
    public Iterator<PulverizerManager.RecipePulverizer> getRecipeIterator() {
        return Arrays.asList(PulverizerManager.getRecipeList()).iterator();
    }

    @Override
    public boolean inputIsValid(PulverizerManager.RecipePulverizer recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Only slot 0 is compared with the recipe input, and amountNulls is ignored.
        return StackUtils.isCraftingEquivalent(recipe.getInput(), inputs[0]);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(PulverizerManager.RecipePulverizer recipe, ItemStack[] inputs) {
        // Sizes come from the recipe input, so a recipe asking for 2 of an ore yields an input
        // copy of size 2.
        return StackUtils.copyWithSizesOf(inputs, recipe.getInput());
    }

    /**
     * Double-checked lazy creation: the re-read inside the lock ensures only one instance is ever
     * stored.
     */
    public static RecipeHelperAE2Pulverizer getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2Pulverizer();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2Pulverizer) value;
    }
}
