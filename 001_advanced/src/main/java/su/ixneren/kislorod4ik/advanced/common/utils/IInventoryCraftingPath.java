/*
 * Exposes the stack array of a crafting inventory. The default only throws a RuntimeException, so
 * every implementation must provide its own.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import net.minecraft.item.ItemStack;

public interface IInventoryCraftingPath {

    default ItemStack[] metaMods$getStackList() {
        throw new RuntimeException("Check mixin");
    }

}
