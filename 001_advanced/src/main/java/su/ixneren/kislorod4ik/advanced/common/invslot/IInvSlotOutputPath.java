/*
 * Implementers refuse any stack array unless they override canAdd.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

public interface IInvSlotOutputPath {
    default boolean canAdd(ItemStack[] itemStacks) {
        return false;
    }
}
