/*
 * A 20-slot input for the neutronium stabilizer that admits stacks the stabilizer recipes accept
 * as ingredients but not as core items.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.avaritia;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer.NeutroniumStabilizerRecipes;

public class InvSlotNeutroniumStabilizer extends InvSlotProcessableMeta {

    /**
     * Reads the recipe set once from the RecipesManager singleton when the slot is built.
     */
    private final NeutroniumStabilizerRecipes recipes = RecipesManager.getInstance().neutroniumStabilizerRecipes;
    
    public InvSlotNeutroniumStabilizer(TileBaseInventory base) {
        super(base, "input", 20, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (StackUtils.isEmpty(itemStack)) return false;

        // Core items are refused here even when isAccept would also match them, so they cannot
        // land among the ingredients.
        if (this.recipes.isCoreAccept(itemStack)) return false;

        return this.recipes.isAccept(itemStack);
    }
}
