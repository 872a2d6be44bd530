/*
 * Processing input slots for a chip fabric tile, eight by default, that admit recipe ingredients
 * but not lenses. The tile's helper makes the final decision, given the slot count and a deferred
 * recipe check.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.ChipFabricRecipes;

public class InvSlotProcessableChipFabric extends InvSlotProcessableMetaMachine {

    /**
     * Lombok generates the getter for this recipe set.
     */
    @Getter
    private final ChipFabricRecipes recipes;
    private final TileBaseChipFabric<?> tile;
    
    public InvSlotProcessableChipFabric(TileBaseChipFabric tile, ChipFabricRecipes instance) {
        this(tile, 8, instance);
    }

    public InvSlotProcessableChipFabric(TileBaseChipFabric tile, int count, ChipFabricRecipes instance) {
        super(tile, "inputs", count, null);
        this.recipes = instance;
        this.tile = tile;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // The recipe test is passed as a supplier, so the helper decides whether and when it runs.
        // Lens items are refused here even if the recipes also accept them.
        return tile.getHelper().canAccept(size(), itemStack, () -> !recipes.isLens(itemStack) && recipes.isAccept(itemStack));
    }

}
