/*
 * Input slot for the centrifuge that admits a non-empty stack when the centrifuge recipes accept
 * it.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge.CentrifugeRecipes;

public class InvSlotProcessableCentrifuge extends InvSlotProcessableMetaMachine {
    /**
     * Shared by all instances and set from RecipesManager on the first construction only; the
     * parent is given null instead.
     */
    public static CentrifugeRecipes recipes;

    public InvSlotProcessableCentrifuge(TileCentrifuge tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);

        if (recipes == null) {
            recipes = RecipesManager.getInstance().centrifugeRecipes;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Empty stacks are refused before the recipe lookup is reached.
        if (StackUtils.isEmpty(stack))
            return false;

        return recipes.isAccept(stack);
    }
}
