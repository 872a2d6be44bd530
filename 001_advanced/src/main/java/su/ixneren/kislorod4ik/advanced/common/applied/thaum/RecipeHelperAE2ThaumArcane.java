/*
 * Adapts Thaumcraft arcane workbench recipes to the pattern-core helper contract over a nine-slot,
 * 3x3 grid. Validation works in two steps that must run in order: preSetForInputIsValid copies the
 * nine inputs into one static scratch workbench, and inputIsValid then asks each recipe to match
 * that workbench. Wand and sceptre recipes compute their output from the grid contents, while
 * other recipes return a fixed output. On the client, NEI ingredient positions are converted to
 * grid slots, and aspect items are rejected.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thaum;

import codechicken.nei.PositionedStack;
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
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.common.lib.crafting.ArcaneSceptreRecipe;
import thaumcraft.common.lib.crafting.ArcaneWandRecipe;
import thaumcraft.common.tiles.TileMagicWorkbench;

/**
 * Arcane workbench helper over a 3x3 grid.
 */
public class RecipeHelperAE2ThaumArcane implements IRecipeHelper<IArcaneRecipe> {

    public static final ArcaneWandRecipe ARCANE_WAND_RECIPE = new ArcaneWandRecipe();
    public static final ArcaneSceptreRecipe ARCANE_SCEPTRE_RECIPE = new ArcaneSceptreRecipe();
    /**
     * Scratch workbench shared by every caller, which both validation and wand or sceptre output
     * write into; each use overwrites the slots the previous one wrote.
     */
    public static final TileMagicWorkbench tempMatrix = new TileMagicWorkbench();

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private RecipeHelperAE2ThaumArcane() {}

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.thaumArcaneItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.ThaumArcane.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 9;
    }

    @Override
    public Iterator<IArcaneRecipe> getRecipeIterator() {
        // Walks the global Thaumcraft recipe list, returning only entries that are IArcaneRecipe
        // instances.
        return new ThaumRecipeIterator<>(IArcaneRecipe.class);
    }

    @Override
    public boolean needBackDoesContainerItemLeaveCraftingGrid() {
        return true;
    }

    @Override
    public boolean preSetForInputIsValid(
            ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder
    ) {
        // Needs the interface's default pre-check to pass and exactly nine inputs; any other
        // length leaves the scratch grid untouched and returns false.
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder) && inputs.length == 9) {
            for (int i = 0; i < inputs.length; i++) {
                // Copies slot i of the array to slot i of the workbench, so the row-major layout
                // is kept for matches.
                tempMatrix.setInventorySlotContentsSoftly(i, inputs[i]);
            }
            return true;
        }

        return false;
    }


    public ItemStack getOutput(IArcaneRecipe recipe, ItemStack[] inputs) {
        // Wand and sceptre outputs depend on the actual grid contents
        if (recipe instanceof ArcaneWandRecipe || recipe instanceof ArcaneSceptreRecipe) {
            // Reloads the grid from the given inputs, since the scratch workbench may still hold
            // contents from an earlier check.
            for (int i = 0; i < inputs.length; i++) {
                tempMatrix.setInventorySlotContentsSoftly(i, inputs[i]);
            }

            return recipe.getCraftingResult(tempMatrix);
        }

        // Other arcane recipes give their fixed output without reading the inputs.
        return recipe.getRecipeOutput();
    }

    @Override
    public boolean clientIsItemValidFromNEI(Item item) {
        // Only the aspect item is refused; null passes, unlike in the crucible helper.
        return item != AE2PatternNBTHelper.aspectItem;
    }

    @Override
    public ItemStack[] clientPushInputsFromNEI(IRecipeHandler recipe, int recipeIndex) {
        // Slots with no ingredient at their grid position stay null.
        ItemStack[] stacks = new ItemStack[9];
        for (PositionedStack input : recipe.getIngredientStacks(recipeIndex)) {
            if (input != null) {
                // Converts NEI pixel offsets to a grid cell of 27 pixels per step from origin
                // 48,33; for example relx 75 and rely 60 give x 1 and y 1.
                int x = (input.relx - 48) / 27, y = (input.rely - 33) / 27;
                if (x >= 0 && x < 3 && y >= 0 && y < 3) {
                    // Row-major index: the example cell x 1, y 1 maps to slot 1 + 1*3 = 4, the
                    // centre; positions outside 0..2 on either axis are dropped.
                    stacks[x + (y * 3)] = EncoderOverlayHandler.getFirst(input);
                }
            }

        }

        return stacks;
    }


    public static RecipeHelperAE2ThaumArcane getInstance() {
        // Double-checked creation: the second read under the lock stops two threads from both
        // constructing an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2ThaumArcane();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2ThaumArcane) value;
    }

    @Override
    public boolean inputIsValid(IArcaneRecipe o, ItemStack[] stacks, int i, IFuckingRecipeModule module) {
        // The grid was copied into the scratch workbench by preSetForInputIsValid.
        return o.matches(tempMatrix, null, null);
    }
}
