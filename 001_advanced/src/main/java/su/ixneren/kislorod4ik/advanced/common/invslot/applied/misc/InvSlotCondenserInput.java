/*
 * Nine input-only slots for the perfect condenser that never store anything: each stack put in is
 * handed to the tile as a count to condense.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.applied.misc;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaProcessable;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;

public class InvSlotCondenserInput extends InvSlotMetaProcessable<TilePerfectCondenser> {

    public InvSlotCondenserInput(TilePerfectCondenser tile) {
        super(tile,
                "input",
                9,
                Access.I,
                InvSide.ANY
        );
    }

    /**
     * Nothing is kept: an item put here is condensed (voided) at once.
     */
    @Override
    public void put(int index, ItemStack content) {
        // Only the count reaches condense and the item type is ignored. A null put, as when a slot
        // is cleared, is skipped.
        if (content != null) tile.condense(content.field_77994_a);
    }

}
