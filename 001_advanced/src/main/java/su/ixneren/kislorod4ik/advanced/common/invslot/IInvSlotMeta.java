package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

public interface IInvSlotMeta {
    // Expected to be supplied by a mixin on InvSlot; the default returns null.
    default ItemStack[] metaMods$getContents() {
        return null;
    }

    /**
     * A negative value is returned when the slot declares no limit of its own.
     */
    default int getStackSizeLimit() {
        return -1;
    }
}
