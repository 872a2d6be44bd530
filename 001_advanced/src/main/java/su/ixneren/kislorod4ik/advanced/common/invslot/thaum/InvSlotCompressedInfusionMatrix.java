/*
 * Seventeen-slot group named inputs for the compressed infusion matrix. accepts admits any stack
 * that StackUtils.isEmpty does not report as empty, with no recipe check here.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotCompressedInfusionMatrix extends InvSlotProcessableMeta {
    public InvSlotCompressedInfusionMatrix(TileCompressedInfusionMatrix base) {
        super(base, "inputs", 17, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        return !StackUtils.isEmpty(itemStack);
    }
}
