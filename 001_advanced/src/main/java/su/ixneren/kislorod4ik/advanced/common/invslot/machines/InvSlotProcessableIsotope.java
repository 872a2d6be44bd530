/*
 * Input slot for the isotope collector that admits a non-empty stack when the isotope recipes
 * accept it.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope.IsotopeRecipes;

public class InvSlotProcessableIsotope extends InvSlotProcessableMetaMachine {
    /**
     * Static cache filled on first construction only and shared by every instance; the parent
     * receives null recipes.
     */
    public static IsotopeRecipes recipes;

    public InvSlotProcessableIsotope(TileIsotopeCollector tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);

        if (recipes == null) {
            recipes = RecipesManager.getInstance().isotopeRecipes;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // An empty stack returns false without consulting the recipes.
        if (StackUtils.isEmpty(stack)) return false;
        return recipes.isAccept(stack);
    }
}
