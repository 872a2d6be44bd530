/*
 * Input slot group for the infernal oven, with its size set by the caller. accepts turns away null
 * and admits a stack only when AspectUtils.getAspectsWithStack returns a non-null, non-empty
 * aspect list, so items without aspects never enter.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.utils.AdvancedAspectList;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;

public class InvSlotProcessableInfernalOven extends InvSlotProcessableMeta {
    public InvSlotProcessableInfernalOven(TileInfernalOven tile, int count) {
        super(tile, "input", count, null);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null) return false;
        AdvancedAspectList al = AspectUtils.getAspectsWithStack(stack);
        return al != null && !al.isEmpty();
    }
}
