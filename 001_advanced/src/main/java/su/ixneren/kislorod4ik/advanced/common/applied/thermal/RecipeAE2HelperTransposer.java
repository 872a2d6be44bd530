/*
 * Adapts Thermal Expansion transposer fill recipes to the shared recipe-helper interface used by
 * the AE2 pattern cores, with two input slots: one holds an item and one holds a fluid drop. The
 * private getRecipe tries each slot as the fluid source and asks TransposerManager for a fill
 * recipe that applies that fluid to the other slot's item. On a match it writes the recipe's fluid
 * amount into the fluid slot's stack size. Both validation paths and getOutput go through
 * getRecipe, so these calls can change the stacks in the caller's input array. One lazily built
 * instance is shared through getInstance.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thermal;

import cofh.thermalexpansion.util.crafting.TransposerManager;

import ic2.core.util.StackUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeAE2HelperTransposer implements IRecipeHelper<TransposerManager.RecipeTransposer> {

    /**
     * Stays empty until the first getInstance call, then holds the shared instance.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.transposerItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 2;
    }

    @Override
    public ItemStack getOutput(TransposerManager.RecipeTransposer recipe, ItemStack[] inputs) {
        TransposerManager.RecipeTransposer rc = getRecipe(inputs);
        if (rc != null) return rc.getOutput();
        return null;
    }

    @Override
    public Iterator<TransposerManager.RecipeTransposer> getRecipeIterator() {
        // Only fill recipes are offered, and Arrays.asList wraps the returned array as a
        // fixed-size list view.
        return Arrays.asList(TransposerManager.getFillRecipeList()).iterator();
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        // Besides the base checks this needs exactly two slots; the result of getRecipe is
        // discarded, so inputs that match no recipe still pass here.
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder) && inputs.length == 2) {
            // called for its side effect of adjusting the fluid stack size
            getRecipe(inputs);
            return true;
        }
        return false;
    }

    @Override
    public boolean inputIsValid(TransposerManager.RecipeTransposer recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Both slots must be non-null, since length minus nulls must equal 2, and a recipe must
        // match; a match also resizes the fluid slot's stack.
        return (inputs.length - amountNulls) == 2 && getRecipe(inputs) != null;
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<TransposerManager.RecipeTransposer, ?> recipe) {
        // Returns null unless both original inputs exist; each returned copy has a stack size of
        // 1.
        if (recipe == null || recipe.originMcInputs.length != 2
                || recipe.originMcInputs[0] == null || recipe.originMcInputs[1] == null)
            return null;

        return new ItemStack[]{
                StackUtil.copyWithSize(recipe.originMcInputs[0], 1),
                StackUtil.copyWithSize(recipe.originMcInputs[1], 1),
        };
    }

    /*В первом слоте если жидкость, то она станет объемом в наш рецепт, а к пришедшему касту мы применим эту жижу, чтоб получить рецепт :)
     * Иначе если во втором слоте есть жижа, то мы применим ее к пришедшему касту, чтоб получить рецепт*/
    private TransposerManager.RecipeTransposer getRecipe(ItemStack[] inputs) {
        // The first slot wins: if it yields a fluid, the second slot is never tried, even when no
        // recipe matches. Example: slot 0 holds a fluid drop and the matched fill recipe needs 200
        // mB, so slot 0's stack size becomes 200.
        if (inputs.length != 2) return null;

        FluidStack firstStack = AE2FluidUtils.getFluidOnDrop(inputs[0]), secondStack = AE2FluidUtils.getFluidOnDrop(inputs[1]);
        TransposerManager.RecipeTransposer recipe;

        if (firstStack != null) {
            recipe = TransposerManager.getFillRecipe(inputs[1], firstStack);
            if (recipe == null) return null;

            inputs[0].field_77994_a = recipe.getFluid().amount;
            return recipe;
        }

        if (secondStack != null) {
            recipe = TransposerManager.getFillRecipe(inputs[0], secondStack);
            if (recipe == null) return null;
            inputs[1].field_77994_a = recipe.getFluid().amount;
            return recipe;
        }
        return null;
    }

    public static RecipeAE2HelperTransposer getInstance() {
        // Double-checked lazy creation: the unlocked read skips locking once the instance is set,
        // and the re-read under the lock stops two threads from each creating an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeAE2HelperTransposer();
                    instance.set(value);
                }
            }
        }
        return (RecipeAE2HelperTransposer) value;
    }
}
