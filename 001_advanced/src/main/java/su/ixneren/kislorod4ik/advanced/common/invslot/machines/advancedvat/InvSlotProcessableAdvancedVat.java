/*
 * Input slot group for the advanced vat tile. accepts turns away null stacks and stacks whose
 * field_77994_a is zero or less. It hands every other stack to the tile's helper, together with
 * the slot count and a recipe check passed as a supplier.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines.advancedvat;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedVat;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat.AdvancedVatRecipes;

public class InvSlotProcessableAdvancedVat extends InvSlotProcessableMetaMachine {
    /**
     * Shared by all instances. The first constructor that finds it null fills it from
     * RecipesManager.
     */
    public static AdvancedVatRecipes recipes;
    private final TileAdvancedVat tile;
    public InvSlotProcessableAdvancedVat(TileAdvancedVat tile, String name, int count) {
        super(tile, name, count, null);
        this.tile = tile;

        if (recipes == null)
            recipes = RecipesManager.getInstance().advancedVatRecipes;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        return tile.getHelper().canAccept(size(), stack, () -> recipes.isAccept(stack));
    }
}
