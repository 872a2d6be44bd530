/*
 * Adapts Thaumcraft crucible recipes to the pattern-core helper contract with one input slot
 * holding the catalyst. Recipes are found by scanning the global Thaumcraft list for
 * CrucibleRecipe entries. An input is accepted only as a single-item catalyst that the recipe
 * matches, and not when it equals the recipe's output. Only item-stack outputs are returned. On
 * the client, the first NEI ingredient becomes the single input.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thaum;

import codechicken.nei.recipe.IRecipeHandler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.CrucibleRecipe;

public class RecipeHelperAE2ThaumCrucible implements IRecipeHelper<CrucibleRecipe> {

    /**
     * Holds the lazily created singleton, which getInstance fills on first use.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private RecipeHelperAE2ThaumCrucible() {}

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.thaumCrucibleItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.ThaumCrucible.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public ItemStack getOutput(CrucibleRecipe recipe, ItemStack[] inputs) {
        // The recipe output is typed Object; any non-ItemStack result is reported as null, so such
        // a recipe yields no output.
        Object obj = recipe.getRecipeOutput();
        if (obj instanceof ItemStack) {
            return (ItemStack) obj;
        }
        return null;
    }

    @SuppressWarnings({ "unused" })
    @Deprecated
    @Override
    public CrucibleRecipe findRecipeForEncoder(ItemStack[] inputs) {
        // Always throws, so the single-recipe encoder lookup cannot be used with this helper.
        throw new RuntimeException(
                "Not allowed to use! Use: \"findRecipesForEncoder(ItemStacks[]): List<CrucibleRecipe>;\""
        );
    }

    @Override
    public Iterator<CrucibleRecipe> getRecipeIterator() {
        return new ThaumRecipeIterator<>(CrucibleRecipe.class);
    }

    @Override
    public boolean inputIsValid(CrucibleRecipe crucibleRecipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Rejects an input that equals the recipe output before the catalyst check runs.
        if (StackUtils.isItemStackEqualFast(inputs[0], crucibleRecipe.getRecipeOutput()))
            return false;

        // Needs a stack size of exactly 1 in addition to a catalyst match; for example, a stack of
        // 2 matching catalysts is refused.
        return inputs[0].field_77994_a == 1 && crucibleRecipe.catalystMatches(inputs[0]);
    }

    @Override
    public boolean clientIsItemValidFromNEI(Item item) {
        // Refuses null and the aspect item.
        return item != null && item != AE2PatternNBTHelper.aspectItem;
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(IRecipeHandler recipe, int recipeIndex) {
        ItemStack stack = EncoderOverlayHandler.getFirst(recipe.getIngredientStacks(recipeIndex));
        // Item validity is checked on the stack's item field; a null stack or a refused item gives
        // null instead of an array.
        if (stack != null && clientIsItemValidFromNEI(stack.field_151002_e)) {
            return new ItemStack[] { stack };
        }
        return null;
    }

    public static RecipeHelperAE2ThaumCrucible getInstance() {
        // Double-checked creation: the second read under the lock stops two threads from both
        // constructing an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2ThaumCrucible();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2ThaumCrucible) value;
    }
}
