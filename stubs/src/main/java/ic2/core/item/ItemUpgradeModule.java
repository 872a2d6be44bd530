// Stand-in for IC2's ItemUpgradeModule: IC2's own upgrade item, whose tick does nothing here (target of the project's mixin).
package ic2.core.item;

import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ItemUpgradeModule extends Item {
    /** The upgrade's work on each tick of its block; true when it changed something. */
    public boolean onTick(ItemStack stack, IUpgradableBlock parent) {
        return false;
    }

    private static List<StackUtil.AdjacentInv> getTargetInventories(ItemStack stack, TileEntity parent) {
        // Always empty here; IC2 lists the adjacent inventories.
        return new ArrayList<>();
    }
}
