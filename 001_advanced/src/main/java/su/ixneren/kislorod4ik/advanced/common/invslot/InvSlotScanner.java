/*
 * Single-item scanner slot of a TileReplicator. It accepts a stack that the replicator recipes
 * give an amount other than -1, unless the stack passes func_77969_a against an entry already in
 * the tile's scannedStacks.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileReplicator;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class InvSlotScanner extends InvSlotProcessableMeta {
    final TileReplicator tile;

    public InvSlotScanner(TileReplicator base) {
        super(base, "scanner", 1, null);
        this.tile = base;
        this.setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack == null) return false;

        // A -1 result from getAmountMatter rejects the stack without checking scannedStacks.
        if (RecipesManager.getInstance().replicator.getAmountMatter(itemStack) != -1) {
            for (ItemStack hasStack : this.tile.scannedStacks) {
                if (itemStack.func_77969_a(hasStack)) return false;
            }
            return true;
        }
        return false;
    }
}
