/*
 * Input slot that admits what InvSlotProcessableMeta accepts, provided furnace smelting yields a
 * result for the item.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;

public class InvSlotProcessableSmelting extends InvSlotProcessableMeta {

    public InvSlotProcessableSmelting(TileBaseEnergy base, String name, int scaleInputs) {
        super(base, name, scaleInputs, null);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // The lookup uses the instance returned by FurnaceRecipes.func_77602_a(); a non-null
        // func_151395_a result means the item is accepted, and && skips the lookup when super
        // rejects.
        return super.accepts(stack) && FurnaceRecipes.func_77602_a().func_151395_a(stack) != null;
    }
}
