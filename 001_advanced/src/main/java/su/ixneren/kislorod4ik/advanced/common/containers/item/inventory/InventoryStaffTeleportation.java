/*
 * Two slots that accept stacks matching a configured teleportation item, each slot capped at one
 * item. STAFF_CACHE maps each configured stack to its warp name in config order and is filled only
 * when empty at construction. It is static and shared by all instances.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class InventoryStaffTeleportation extends InventoryForItem {

    public static final Map<ItemStack, String> STAFF_CACHE = new LinkedHashMap<>();

    public InventoryStaffTeleportation(EntityPlayer player, ItemStack itemStack) {
        super(player, itemStack, 2);
        if (STAFF_CACHE.isEmpty()) {
            for (BaseItemStaffConfig.Teleportation.Settings setting : BaseItemStaffConfig.Teleportation.settings) {
                STAFF_CACHE.put(setting.itemSettings.getItemStack(), setting.getWarpName());
            }
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) return false;

        for (Map.Entry<ItemStack, String> entry : STAFF_CACHE.entrySet()) {
            // The comparison passes false to isItemStackEqualFast, unlike the other staff
            // inventories.
            if (StackUtils.isItemStackEqualFast(entry.getKey(), itemStack, false)) return true;
        }

        return false;
    }

    @Override
    public int func_70297_j_() {
        // A cap of 1 means func_70299_a clamps any placed stack to one item and addItem never
        // merges beyond it.
        return 1;
    }
}
