/*
 * Two slots that accept only stacks matching the items configured in the change-time staff
 * settings. STAFF_CACHE is static and is filled from the config only when it is empty at
 * construction. Once filled it is shared by all instances and is not rebuilt here.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class InventoryStaffChangeTime extends InventoryForItem {

    public static final List<ItemStack> STAFF_CACHE = new ArrayList<>();

    public InventoryStaffChangeTime(EntityPlayer player, ItemStack itemStack) {
        super(player, itemStack, 2);
        if (STAFF_CACHE.isEmpty()) {
            for (BaseItemStaffConfig.ChangeTime.Settings setting : BaseItemStaffConfig.ChangeTime.settings) {
                STAFF_CACHE.add(setting.itemSettings.getItemStack());
            }
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Null or empty stacks are rejected before the cache is searched.
        if (itemStack == null || itemStack.field_77994_a <= 0) return false;

        for (ItemStack entry : STAFF_CACHE) {
            if (StackUtils.isItemStackEqualFast(entry, itemStack)) {
                return true;
            }
        }

        return false;
    }
}
