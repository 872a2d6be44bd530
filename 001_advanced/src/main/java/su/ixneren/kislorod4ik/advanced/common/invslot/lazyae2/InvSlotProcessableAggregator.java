/*
 * Input slot for the aggregator tile that decides which stacks may be inserted. accepts rejects
 * null stacks and stacks whose field_77994_a is zero or negative, then hands the decision to the
 * tile's helper. It passes along a lazy check that scans the shared aggregator recipe list for a
 * crafting-equivalent input.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileAggregator;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipesManyInput;

public class InvSlotProcessableAggregator extends InvSlotProcessableMetaMachine {

    /**
     * Shared by every instance and filled from RecipesManager by the first constructor call only,
     * so later changes to that manager field are not picked up.
     */
    public static BaseRecipesManyInput recipes;

    private final TileAggregator tile;

    public InvSlotProcessableAggregator(TileAggregator tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);
        this.tile = tile;

        if (recipes == null) {
            recipes = RecipesManager.getInstance().aggregator;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0)
            return false;

        // The recipe scan is wrapped in a lambda, so it runs only if canAccept calls it.
        return tile.getHelper().canAccept(size(), stack, () -> isAccept(stack));
    }

    private boolean isAccept(ItemStack input) {
        for (IRecipeManyInput iRecipe : recipes.recipes) {
            for (ItemStack iStack : iRecipe.getInputStacks()) {
                if (StackUtils.isCraftingEquivalent(iStack, input)) {
                    return true;
                }
            }
        }
        return false;
    }
}
