/*
 * Lens slots for a chip fabric tile: input-only, one item each, and limited to what the given
 * recipe set reports as a lens.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.ChipFabricRecipes;

public class InvSlotChipFabricLens extends InvSlotMeta<TileBaseChipFabric<?>> {
    
    private final ChipFabricRecipes recipes;

    public InvSlotChipFabricLens(TileBaseChipFabric tile, ChipFabricRecipes instance) {
        // The default is a single lens slot.
        this(tile, 1, instance);
    }

    public InvSlotChipFabricLens(TileBaseChipFabric tile, int count, ChipFabricRecipes instance) {
        super(tile, "lens", count, Access.I, InvSlot.InvSide.ANY);
        // Each lens slot holds a single item regardless of the item's own stack size.
        setMaxStackSize(1);
        this.recipes = instance;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // The recipe set passed in decides which items count as lenses.
        return recipes.isLens(itemStack);
    }

}
