/*
 * Adapts replicator entries, each an item stack mapped to a Double, to the pattern-core recipe
 * helper contract. A replicator pattern takes no inputs: the pre-check accepts only an empty input
 * array, every recipe then passes the per-recipe check, and the encoder's inputs are replaced by
 * an empty array. The output is the entry's key. The encoder finds a recipe by looking up its
 * single stack in the replicator recipe table. When a stored recipe is loaded, the display stack
 * of its original output is returned.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import appeng.api.storage.data.AEStackInteractionRegistry;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class RecipeHelperAE2Replicator implements IRecipeHelper<Map.Entry<ItemStack, Double>> {

    /**
     * Holds the lazily created singleton, which getInstance fills on first use.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private RecipeHelperAE2Replicator() {}

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.replicatorItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.Replicator.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public Iterator<Map.Entry<ItemStack, Double>> getRecipeIterator() {
        return RecipesManager.getInstance().replicator.recipes.entrySet().iterator();
    }

    @Override
    public Iterator<Map.Entry<ItemStack, Double>> findRecipesForEncoder(ItemStack[] inputs) {
        // Only a one-element input array is used for the lookup; any other length looks up null.
        ItemStack stack = (inputs.length == 1) ? inputs[0] : null;
        Map.Entry<ItemStack, Double> recipe = RecipesManager.getInstance().replicator.findRecipe(stack);
        // Wraps the lookup result as an iterator of zero or one entries, so callers that iterate
        // the encoder's candidates work without a special case.
        return recipe == null ? Collections.emptyIterator() : Collections.singletonList(recipe).iterator();
    }

    @Override
    public boolean preSetForInputIsValid(
            ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder
    ) {
        // Only a non-null, zero-length input array passes; a one-slot array, even one holding
        // null, is rejected, so no recipe is checked for it.
        return inputs != null && inputs.length == 0;
    }

    @Override
    public boolean inputIsValid(
            Map.Entry<ItemStack, Double> recipe,
            ItemStack[] inputs,
            int amountNulls,
            IFuckingRecipeModule module
    ) {
        // Every entry passes, because the empty-input pre-check has already done all the
        // filtering.
        return true;
    }

    @Override
    public ItemStack getOutput(Map.Entry<ItemStack, Double> recipe, ItemStack[] inputs) {
        return recipe.getKey();
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(Map.Entry<ItemStack, Double> itemStackDoubleEntry, ItemStack[] inputs) {
        // Drops whatever the encoder held, matching the zero-input rule in the pre-check.
        return new ItemStack[0];
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<Map.Entry<ItemStack, Double>, ?> recipe) {
        // Dereferences recipe with no null check, unlike the other helpers' load methods.
        return new ItemStack[]{AEStackInteractionRegistry.createDisplayStack(recipe.originOutput)};
    }

    public static RecipeHelperAE2Replicator getInstance() {
        // Double-checked creation: the second read under the lock stops two threads from both
        // constructing an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2Replicator();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2Replicator) value;
    }
}
