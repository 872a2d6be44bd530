/*
 * Input slot for the advanced electrolyzer whose accepts hands the whole decision to the
 * electrolyzer recipes.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer.AdvancedElectrolyzerRecipes;

public class InvSlotProcessableAdvancedElectrolyzer extends InvSlotProcessableMetaMachine {
    /**
     * Static and set only by the first constructor; the parent receives null recipes, and this
     * override of accepts bypasses them.
     */
    public static AdvancedElectrolyzerRecipes recipes;

    public InvSlotProcessableAdvancedElectrolyzer(TileAdvancedElectrolyzer tile, String name, int scaleInputs) {
        super(tile, name, scaleInputs, null);

        if (recipes == null) {
            recipes = RecipesManager.getInstance().advancedElectrolyzerRecipes;
        }
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // No empty check here, so null and empty stacks are left to isAccept.
        return recipes.isAccept(stack);
    }
}
