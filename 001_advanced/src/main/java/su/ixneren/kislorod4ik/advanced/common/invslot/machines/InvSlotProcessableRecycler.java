/*
 * Recycler input slot that accepts what InvSlotProcessableMeta accepts, except items implementing
 * IC2's IUpgradeItem.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import ic2.core.upgrade.IUpgradeItem;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;

public class InvSlotProcessableRecycler extends InvSlotProcessableMeta {

    public InvSlotProcessableRecycler(TileBaseEnergy base, String name, int scaleInputs) {
        super(base, name, scaleInputs, null);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // The && short-circuits, so field_151002_e is read only once super.accepts has returned
        // true.
        return super.accepts(stack) && !(stack.field_151002_e instanceof IUpgradeItem);
    }

}
