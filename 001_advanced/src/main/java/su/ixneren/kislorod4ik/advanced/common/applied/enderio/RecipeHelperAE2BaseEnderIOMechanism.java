/*
 * Base for AE2 pattern helpers that work with EnderIO many-to-one machines, each identified by a
 * machine name in the EnderIO recipe registry and by that machine's recipe manager.
 * `preSetForInputIsValid` runs the interface's default check and then `validateRecipe`. When
 * encoding, `validateRecipe` first rewrites the input stack sizes from the cheapest matching
 * recipe. It then requires a registry recipe that is not vanilla smelting and has a non-null first
 * result. `inputIsValid` and `getOutput` wrap the slot stacks with `getRecipeInputs` and query the
 * recipe directly.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.enderio;

import crazypants.enderio.machine.IMachineRecipe;
import crazypants.enderio.machine.MachineRecipeInput;
import crazypants.enderio.machine.MachineRecipeRegistry;
import crazypants.enderio.machine.alloy.VanillaSmeltingRecipe;
import crazypants.enderio.machine.recipe.IManyToOneRecipe;
import crazypants.enderio.machine.recipe.ManyToOneRecipeManager;
import crazypants.enderio.machine.recipe.RecipeInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lombok.AllArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@AllArgsConstructor
public abstract class RecipeHelperAE2BaseEnderIOMechanism implements IRecipeHelper<IMachineRecipe> {
    private final ItemAE2PatternCore itemCore;
    private final String recipeName;
    private final ManyToOneRecipeManager recipeManager;

    @Override
    public ItemAE2PatternCore getItemCore() {
        return itemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public ItemStack getOutput(IMachineRecipe recipe, ItemStack[] inputs) {
        // Takes only the first result stack of a single craft; `validateRecipe` is where a
        // non-empty result is required.
        return recipe.getCompletedResult(1, getRecipeInputs(inputs))[0].item;
    }

    @Override
    public Iterator<IMachineRecipe> getRecipeIterator() {
        return MachineRecipeRegistry.instance.getRecipesForMachine(recipeName).values().iterator();
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        // Short-circuits, so `validateRecipe`, which can change stack sizes, runs only after the
        // default check passes.
        return IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder)
            && validateRecipe(inputs, isForEncoder);
    }

    @Override
    public boolean inputIsValid(IMachineRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        return recipe.isRecipe(getRecipeInputs(inputs));
    }

    private boolean validateRecipe(ItemStack[] inputs, boolean isForEncoder) {
        // Resizes the caller's stacks in place before the lookup, so the registry match and the
        // stored pattern use recipe amounts.
        if (isForEncoder) setCurrentStackSizeRecipe(inputs);
        IMachineRecipe recipe = MachineRecipeRegistry.instance.getRecipeForInputs(recipeName, getRecipeInputs(inputs));
        if (recipe == null || recipe instanceof VanillaSmeltingRecipe)
            return false;
        IMachineRecipe.ResultStack[] resultStacks = recipe.getCompletedResult(1, getRecipeInputs(inputs));
        if (resultStacks == null || resultStacks.length == 0)
            return false;
        // Any throwable while reading the result counts as no result.
        try {
            return resultStacks[0].item != null;
        } catch (Throwable ignored) {}
        return false;
    }

    // Sets the input stack sizes from the matching recipe with the smallest total input amount.
    private void setCurrentStackSizeRecipe(ItemStack[] inputs) {
        // Only recipes with exactly as many inputs as there are non-null stacks are candidates.
        int amountStacks = 0;
        for (ItemStack stack : inputs) {
            if (stack != null) {
                amountStacks++;
            }
        }

        // todo: полностью переписать

        int[] bestSizes = null;
        int bestTotal = Integer.MAX_VALUE;
        for (IManyToOneRecipe recipe : recipeManager.getRecipes()) {
            List<RecipeInput> free = new ArrayList<RecipeInput>(Arrays.asList(recipe.getInputs()));
            
            if (free.size() != amountStacks) continue;
                        
	    	// Setting `sizes` to null marks a failed match and also stops the slot loop through
	    	// its condition.
	    	int[] sizes = new int[inputs.length];
	    	int total = 0;
            for (int i = 0; i < inputs.length && sizes != null; i++) {
                if (inputs[i] != null) {
                    RecipeInput matched = null;
                    // Greedy first match, and each recipe input is used once because it is removed
                    // from `free`; for inputs [A, null, B] and a recipe A×2, B×3 the result is
                    // sizes [2,0,3] with total 5.
                    for (RecipeInput ri : free) {
                        if (ri.isInput(inputs[i])) {
                        	matched = ri;
                        	break;
                        }
                    }
                    if (matched == null) {
                        sizes = null;
                    } else {
                    	free.remove(matched);
                    	sizes[i] = matched.getInput().field_77994_a;
                    	total += sizes[i];
                    }
                }
            }
            if (sizes == null) continue;
            // The smallest total wins and the strict comparison keeps the earliest recipe on ties;
            // a recipe A×1, B×1 with total 2 would beat the total-5 one.
            if (total < bestTotal) {
            	bestSizes = sizes;
            	bestTotal = total;
            }
	    }
	    // With no candidate the stacks keep their current sizes.
	    if (bestSizes == null) return;
	    for (int i = 0; i < inputs.length; i++) {
	        if (inputs[i] != null) {
	        	inputs[i].field_77994_a = bestSizes[i];
	        }
	    }
    }

    /**
     * Wraps every slot, null stacks included, with its own slot index, since `fromSlot` always
     * equals `i`.
     */
    public static MachineRecipeInput[] getRecipeInputs(ItemStack[] inputs) {
        MachineRecipeInput[] res = new MachineRecipeInput[inputs.length];
        int fromSlot = 0;
        for (int i = 0; i < res.length; i++)  {
            res[i] = new MachineRecipeInput(fromSlot, inputs[fromSlot]);
            fromSlot++;
        }
        return res;
    }
}
