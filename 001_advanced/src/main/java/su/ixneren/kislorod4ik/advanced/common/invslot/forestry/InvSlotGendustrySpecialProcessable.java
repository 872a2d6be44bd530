/*
 * Special input/output slot for gendustry mechanism tiles, reachable from any side. The filter
 * function supplied by the tile decides which items it accepts.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import java.util.function.Function;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaProcessable;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileBaseGendustryMechanism;

public class InvSlotGendustrySpecialProcessable extends InvSlotMetaProcessable<TileBaseGendustryMechanism<?>> {

    protected final Function<ItemStack, Boolean> filter;

    public InvSlotGendustrySpecialProcessable(TileBaseGendustryMechanism tile, int size, Function<ItemStack, Boolean> filter) {
        super(tile, "specialSlot", size, Access.IO, InvSide.ANY);
        this.filter = filter;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Null or empty stacks never reach the filter, so the filter always receives a real item.
        if(stack == null || stack.field_77994_a <= 0) return false;

        return filter.apply(stack);
    }
}
