/*
 * Ten-stack input slot of a TileCombinerMatterGen that takes only stacks passing func_77969_a
 * against the tile's current inputStack.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerMatterGen;

public class InvSlotProcessableInputCombinerMatter extends InvSlotProcessableMeta {
    final TileCombinerMatterGen tile;

    public InvSlotProcessableInputCombinerMatter(TileCombinerMatterGen base) {
        super(base, "input", 10, null);
        this.tile = base;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // While the tile's inputStack is null, nothing is accepted. The recipe passed to the
        // parent is null and unused here because accepts is overridden.
        return itemStack != null &&
               tile != null &&
               tile.inputStack != null
               && itemStack.func_77969_a(tile.inputStack);
    }
}
