/*
 * Input slot of a TileMatterGen that hands acceptance entirely to the generator type, including
 * how a null stack is handled.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileMatterGen;

public class InvSlotProcessableMatter extends InvSlotProcessableMeta {
    public final EnumBlockMatterGen typeMatterGen;

    public InvSlotProcessableMatter(TileMatterGen base, String name, int count) {
        super(base, name, count, null);
        // The type is copied once at construction, so a later change to the tile's typeMatterGen
        // does not affect this slot.
        this.typeMatterGen = base.typeMatterGen;
    }


    @Override
    public boolean accepts(ItemStack itemStack) {
        return this.typeMatterGen.isAccept(itemStack);
    }

}
