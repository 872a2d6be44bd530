/*
 * Slot of count stacks in a TileCombinerSolarPanels, with no automated access, that accepts only
 * ItemSolarPanel items.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileCombinerSolarPanels;

public class InvSlotSolarPanels extends InvSlot {
    private final TileCombinerSolarPanels tile;

    public InvSlotSolarPanels(TileCombinerSolarPanels base, int count) {
        super(base, "panels", -1, InvSlot.Access.NONE, count);
        this.tile = base;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // A null stack maps to a null item, and instanceof is false for null, so null needs no
        // separate check.
        Item item = stack == null ? null : stack.field_151002_e;
        return item instanceof ItemSolarPanel;
    }
}
