// Stand-in for Thaumcraft's TileMagicWorkbench: the arcane worktable grid (nine slots plus the wand slot).
package thaumcraft.common.tiles;

import net.minecraft.item.ItemStack;

public class TileMagicWorkbench extends TileThaumcraftInventory {
    public TileMagicWorkbench() {
        super(11);
    }

    public void setInventorySlotContentsSoftly(int slot, ItemStack stack) {
        itemStacks[slot] = stack;
    }
}
