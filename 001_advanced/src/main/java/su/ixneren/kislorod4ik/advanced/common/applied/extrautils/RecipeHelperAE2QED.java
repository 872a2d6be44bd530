/*
 * Serves as the pattern-core recipe helper for the ender constructor recipe list, treating each
 * entry as an IRecipe that is matched against a 3x3 crafting grid. Matching is split in two steps:
 * preSetForInputIsValid copies the inputs into one static grid, and inputIsValid then tests each
 * recipe against that grid. So the pre-set call must come first for every new input array. On the
 * client, clientPushInputsFromNEI turns an NEI recipe view into the nine-slot input array.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.extrautils;

import codechicken.nei.recipe.IRecipeHandler;

import com.rwtema.extrautils.tileentity.enderconstructor.EnderConstructorRecipesHandler;

import java.util.Iterator;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.InventoryCraftingFake;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2QED implements IRecipeHelper<IRecipe> {

    /**
     * Single shared instance, reached through the Lombok-generated lazy getter; the constructor is
     * private.
     */
    @Getter(lazy = true)
    private static final RecipeHelperAE2QED instance = new RecipeHelperAE2QED();
    /**
     * Grid shared by every caller; it holds whatever inputs the last successful
     * preSetForInputIsValid stored, and inputIsValid reads only this grid, not its own inputs
     * argument.
     */
    private static final InventoryCraftingFake craft = new InventoryCraftingFake(3, 3);

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.qedItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // Nine slots, one per cell of the 3x3 grid, the same size as the array built in
        // clientPushInputsFromNEI.
        return 9;
    }

    @Override
    public ItemStack getOutput(IRecipe recipe, ItemStack[] inputs) {
        return recipe.func_77571_b();
    }

    @Override
    public Iterator<IRecipe> getRecipeIterator() {
        return EnderConstructorRecipesHandler.recipes.iterator();
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        // On top of the interface's own checks, an empty array is rejected, so the grid is never
        // set from zero inputs; on rejection the grid keeps its previous contents.
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder) && inputs.length > 0) {
            craft.set(inputs);
            return true;
        }
        return false;
    }

    @Override
    public boolean inputIsValid(IRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // The inputs and amountNulls arguments are ignored: the result depends only on the grid
        // filled by the preceding preSetForInputIsValid call, and null is passed as the second
        // argument.
        return recipe.func_77569_a(craft, null);
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(IRecipeHandler handler, int id) {
        // Cells with no ingredient stay null.
        var arr = new ItemStack[9];
        for (var stack : handler.getIngredientStacks(id)) {
            if (stack == null) continue;
            // map NEI positions onto the 3x3 grid
            var x = (stack.relx - 25) / 18;
            // Example: a stack at relx 61, rely 12 gives x = 36 / 18 = 2 and y = 18 / 18 = 1, so
            // it lands in slot 2 + 1 * 3 = 5.
            var y = (stack.rely + 6) / 18;
            // Stacks whose offsets fall outside the three columns or rows are dropped rather than
            // wrapped into another slot.
            if (x < 0 || x >= 3 || y < 0 || y >= 3) continue;
            // Row-major index; the stack chosen by EncoderOverlayHandler.getFirst is stored, and a
            // later stack at the same cell overwrites an earlier one.
            arr[x + y * 3] = EncoderOverlayHandler.getFirst(stack);
        }
        return arr;
    }
}
