/*
 * Input slot for the etcher tile. Null stacks and stacks whose field_77994_a is zero or negative
 * are refused at once. Otherwise the tile's helper decides, given a lazy scan of the shared etcher
 * recipes for a crafting-equivalent input.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEtcher;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipesManyInput;

public class InvSlotProcessableEtcher extends InvSlotProcessableMetaMachine  {

    /**
     * One recipe set shared by all instances, captured from RecipesManager by the first
     * constructor and not refreshed.
     */
    public static BaseRecipesManyInput recipes;

    private final TileEtcher tile;

    public InvSlotProcessableEtcher(TileEtcher tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);
        this.tile = tile;

        if (recipes == null) {
            recipes = RecipesManager.getInstance().etcher;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0)
            return false;

        return tile.getHelper().canAccept(size(), stack, () -> isAccept(stack));
    }

    private boolean isAccept(ItemStack input) {
        // Returns on the first input stack of any recipe that is crafting-equivalent to the
        // candidate; an empty recipe list yields false.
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
