/*
 * Input slot for the fusion reactor that admits non-empty stacks accepted by the fusion reactor
 * recipes.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor.FusionReactorRecipes;

public class InvSlotProcessableFusionReactor extends InvSlotProcessableMetaMachine {

    /**
     * Shared recipe object captured from RecipesManager by the first constructor; the parent class
     * is handed null and not consulted by accepts.
     */
    public static FusionReactorRecipes recipes;

    public InvSlotProcessableFusionReactor(TileFusionReactor tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);

        if (recipes == null) {
            recipes = RecipesManager.getInstance().fusionReactorRecipes;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Empty stacks are rejected before isAccept is called.
        if (StackUtils.isEmpty(stack)) return false;
        return recipes.isAccept(stack);
    }
}
