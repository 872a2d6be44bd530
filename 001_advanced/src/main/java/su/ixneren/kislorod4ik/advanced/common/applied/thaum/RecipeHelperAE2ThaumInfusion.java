/*
 * Adapts Thaumcraft infusion recipes to the pattern-core helper contract over 17 slots, where slot
 * 0 is the central item and the rest are components. Validation is two-step and stateful:
 * preSetForInputIsValid stores the central item and the non-null components in instance fields,
 * and inputIsValid then matches each recipe against those stored values. Because the helper is a
 * singleton, these fields are shared by every caller, so each pre-check must come directly before
 * the per-recipe checks that use it.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thaum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.InfusionRecipe;

public class RecipeHelperAE2ThaumInfusion implements IRecipeHelper<InfusionRecipe> {

    /**
     * Holds the lazily created singleton, which getInstance fills on first use.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();
    /**
     * Central item saved by the last successful pre-check and read by inputIsValid.
     */
    private ItemStack centralForCheck;
    /**
     * Non-null components saved by the last successful pre-check and read by inputIsValid.
     */
    private ArrayList<ItemStack> componentsForCheck;

    private RecipeHelperAE2ThaumInfusion() {}

    // Collects the non-null components, skipping the central item in slot 0
    public static ArrayList<ItemStack> getComponents(ItemStack[] inputs) {
        ArrayList<ItemStack> back = new ArrayList<>();
        // Starting at index 1 leaves out the central slot, and nulls are skipped; for example [A,
        // null, B, C] yields [B, C].
        for (int i = 1; i < inputs.length; i++) {
            if (inputs[i] != null)
                back.add(inputs[i]);
        }
        return back;
    }

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.thaumInfusionItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.ThaumInfusion.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 17;
    }

    @Override
    public Iterator<InfusionRecipe> getRecipeIterator() {
        return new ThaumRecipeIterator<>(InfusionRecipe.class);
    }

    @Override
    public boolean preSetForInputIsValid(
            ItemStack[] inputs, int amountsNulls, IFuckingRecipeModule module, boolean isForEncoder
    ) {
        // Needs the default pre-check and an array length minus amountsNulls of at least 2; for
        // example, 17 slots with 15 nulls passes and 16 nulls fails. On failure, the earlier
        // stored values remain.
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountsNulls, module, isForEncoder) && inputs.length - amountsNulls >= 2) {
            centralForCheck = inputs[0];
            componentsForCheck = getComponents(inputs);
            return true;
        }

        return false;
    }

    public ItemStack getOutput(InfusionRecipe recipe, ItemStack[] inputs) {
        // The recipe output is typed Object; any non-ItemStack result is reported as null.
        Object obj = recipe.getRecipeOutput();
        if (obj instanceof ItemStack) {
            ItemStack itemStack = (ItemStack) obj;
            return itemStack;
        }
        return null;
    }

    @Override
    public boolean clientIsItemValidFromNEI(Item item) {
        // Only the aspect item is refused; null passes here.
        return item != AE2PatternNBTHelper.aspectItem;
    }

    public static RecipeHelperAE2ThaumInfusion getInstance() {
        // Double-checked creation: the second read under the lock stops two threads from both
        // constructing an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2ThaumInfusion();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2ThaumInfusion) value;
    }

    @Override
    public boolean inputIsValid(InfusionRecipe o, ItemStack[] stacks, int i, IFuckingRecipeModule module) {
        // The central item and components were parsed by preSetForInputIsValid.
        return o.matches(componentsForCheck, centralForCheck, null, null);
    }
}
