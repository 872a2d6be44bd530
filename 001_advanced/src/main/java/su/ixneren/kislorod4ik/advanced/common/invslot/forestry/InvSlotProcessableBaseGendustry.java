/*
 * Processable input slots for gendustry mechanism tiles. A filter supplied by the caller decides
 * which items are accepted, after null or empty stacks are rejected.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import java.util.function.Function;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileBaseGendustryMechanism;

public class InvSlotProcessableBaseGendustry extends InvSlotProcessableMeta {

    protected final Function<ItemStack, Boolean> filter;

    /**
     * Name and slot count come from the caller, and the filter is kept for every later accepts
     * call.
     */
    public InvSlotProcessableBaseGendustry(TileBaseGendustryMechanism base1, String name1, int count, Function<ItemStack, Boolean> filter) {
        super(base1, name1, count, null);
        this.filter = filter;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // The filter is only asked about stacks with a positive size.
        if(stack == null || stack.field_77994_a <= 0) return false;
        return filter.apply(stack);
    }
}
