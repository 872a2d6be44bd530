/*
 * A two-mode staff that changes the world time. Each mode reads its own slot, 0 or 1, and useMode
 * matches that slot's item against the configured settings. Its cooldown is read from config once,
 * when the item is built.
 */
package su.ixneren.kislorod4ik.advanced.common.items.staff;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.item.staff.GuiBaseStaff;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerStaffChangeTime;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffChangeTime;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class ItemStaffChangeTime extends ItemBaseStaff<InventoryStaffChangeTime, ContainerStaffChangeTime> {
    public ItemStaffChangeTime() {
        super("change_time", 2);
        this.setCooldown(BaseItemStaffConfig.ChangeTime.cooldown);
    }

    @Override
    protected InventoryStaffChangeTime createItemInventory(EntityPlayer player) {
        ItemStack currentStack = player.func_71045_bC();
        return new InventoryStaffChangeTime(player, currentStack);
    }

    @Override
    protected ContainerStaffChangeTime createItemContainer(EntityPlayer player) {
        // getInventory builds from the held stack, so the container has to be created while this
        // staff is in hand.
        return new ContainerStaffChangeTime(getInventory(player));
    }

    /**
     * Makes it day or night as the setting of the item in the mode's slot says, taking the
     * setting's amount of that item when it says so.
     */
    @Override
    protected boolean useMode(EntityPlayer player, InventoryStaffChangeTime inventory, int mode) {
        ItemStack item = inventory.func_70301_a(mode);
        for (BaseItemStaffConfig.ChangeTime.Settings setting : BaseItemStaffConfig.ChangeTime.settings) {
            // Settings are tried in config order and the first one whose item matches decides, so
            // later settings for the same item are never reached.
            if (!StackUtils.isItemStackEqualFast(setting.itemSettings.getItemStack(), item)) continue;
            // When removeItem is set and the slot cannot give the amount, the time stays unchanged
            // and the false result keeps the cooldown from starting.
            if (setting.removeItem && !inventory.consumeWithAmount(mode, setting.itemSettings.amount, false)) return false;
            // A day setting passes 1000, and any other passes 13000, to func_76068_b of the
            // world's func_72912_H().
            player.field_70170_p.func_72912_H().func_76068_b(setting.day ? 1000 : 13000);
            return true;
        }
        // When no setting matches, the result is false and the cooldown does not start.
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected GuiBaseStaff<ContainerStaffChangeTime> createItemGui(ContainerStaffChangeTime container) {
        return new GuiBaseStaff<>(container);
    }
}
