/*
 * A crafting grid with no real owning screen, so code can fill it directly from item arrays. Each
 * setter writes into the array returned by metaMods$getStackList, either copying it as a whole,
 * setting one slot, or packing the non-null stacks to the front.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.misc;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.IInventoryCraftingPath;

public class InventoryCraftingFake extends InventoryCrafting implements IInventoryCraftingPath {

    public InventoryCraftingFake (int w, int h) {
        super(new ContainerFake(), w, h);
    }

    /**
     * The array must be non-null and exactly as long as the grid; otherwise a RuntimeException is
     * thrown and nothing is copied.
     */
    public void set(ItemStack[] stacks) {
        ItemStack[] currents = metaMods$getStackList();

        if (stacks != null && currents.length == stacks.length) System.arraycopy(stacks, 0, currents, 0, stacks.length);
        else throw new RuntimeException("Error set stacks in InventoryCraftingFake");
    }

    /**
     * The index is not checked here, so a slot outside the grid throws
     * ArrayIndexOutOfBoundsException.
     */
    public void set(ItemStack stack, int slot) {
        metaMods$getStackList()[slot] = stack;
    }

    /**
     * Packs the non-null stacks from condensedSlot onward to the front of the grid and clears the
     * rest. For example, with a grid of 4, stacks [a, b, null, c, d] and condensedSlot 1, the grid
     * becomes [b, c, d, null].
     */
    public void setCondensed(ItemStack[] stacks, int condensedSlot) {
        ItemStack[] currents = metaMods$getStackList();

        // The length after skipping condensedSlot entries must equal the grid size, so 5 stacks
        // with condensedSlot 1 fit a 4-slot grid.
        if (stacks != null && currents.length == stacks.length - condensedSlot) {
            int j = 0;
            for (int o = 0; o < stacks.length; o++) {
                if (stacks[o] != null && o >= condensedSlot) {
                    currents[j] = stacks[o];
                    j++;
                }
            }
            // Nulls the slots left after packing, so stacks from an earlier fill do not remain
            // behind the new ones.
            for (; j < currents.length; j++) currents[j] = null;
        }
        else throw new RuntimeException("Error set stacks in InventoryCraftingFake");
    }

    public void setCondensed(ItemStack[] stacks) {
        setCondensed(stacks, 0);
    }

}
