/*
 * Single-stack input slot tied to one position, index, in the inputs of multi-input recipes. It
 * accepts a stack if any recipe in the given BaseRecipesManyInput has an input at that position
 * passing func_77969_a against it. For a chosen recipe, it also reports how many whole operations
 * the held stack covers.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipesManyInput;

public class InvSlotStaticProcessable extends InvSlotProcessableMeta {
    private final BaseRecipesManyInput recipes;
    private final int index;

    public InvSlotStaticProcessable(TileBaseEnergy base, String name, BaseRecipesManyInput recipes, int index) {
        super(base, name, 1, null);
        this.recipes = recipes;
        this.index = index;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack == null) {
            return false;
        }

        for (IRecipeManyInput recipeManyInput : recipes.recipes) {
            ItemStack[] inputStacks = recipeManyInput.getInputStacks();
            // A recipe with no input at this index is skipped rather than counted as a rejection.
            if (inputStacks == null || inputStacks.length <= index || inputStacks[index] == null) {
                continue;
            }

            if (inputStacks[index].func_77969_a(itemStack)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns 0 for a null recipe, an empty slot, a recipe without an input at this index, or a
     * held stack that does not match it.
     */
    public int getMaxOperations(IRecipeManyInput recipe) {
        if (recipe == null) {
            return 0;
        }

        ItemStack hasStack = get();
        if (hasStack == null) {
            return 0;
        }

        ItemStack[] inputStacks = recipe.getInputStacks();
        if (inputStacks == null || inputStacks.length <= index || inputStacks[index] == null) {
            return 0;
        }

        if (inputStacks[index].func_77969_a(hasStack)) {
            // Integer division drops the remainder. Example: 10 held and 3 required gives 3
            // operations.
            return hasStack.field_77994_a / inputStacks[index].field_77994_a;
        }

        return 0;
    }
}
