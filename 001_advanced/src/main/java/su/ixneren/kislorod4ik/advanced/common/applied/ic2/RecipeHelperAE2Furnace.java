/*
 * Exposes vanilla smelting as a one-slot pattern core recipe source. Recipes are iterated as
 * entries of the furnace's input-to-output map. Both matching and output lookup ask the furnace
 * directly with the first input, so the entry passed in affects neither result.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import java.util.Iterator;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2Furnace implements IRecipeHelper<Map.Entry<ItemStack, ItemStack>> {

    @Getter(lazy = true)
    private static final RecipeHelperAE2Furnace instance = new RecipeHelperAE2Furnace();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.furnaceItemCore;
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
    public ItemStack getOutput(Map.Entry<ItemStack, ItemStack> recipe, ItemStack[] inputs) {
        // A null return means the first input has no smelting result.
        return FurnaceRecipes.func_77602_a().func_151395_a(inputs[0]);
    }

    @Override
    public Iterator<Map.Entry<ItemStack, ItemStack>> getRecipeIterator() {
        // Each entry pairs a smelting input stack with its result.
        return FurnaceRecipes.func_77602_a().func_77599_b().entrySet().iterator();
    }

    @Override
    public boolean inputIsValid(Map.Entry<ItemStack, ItemStack> recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // The result depends only on inputs[0]: if it smelts, every entry reports valid, and if
        // not, none does.
        return FurnaceRecipes.func_77602_a().func_151395_a(inputs[0]) != null;
    }
}
