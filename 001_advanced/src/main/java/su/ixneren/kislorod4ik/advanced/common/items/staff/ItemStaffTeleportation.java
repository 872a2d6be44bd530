/*
 * A two-mode staff that sends the player to a named warp. Each mode reads its own slot, 0 or 1,
 * and useMode looks that item up in InventoryStaffTeleportation.STAFF_CACHE, which maps items to
 * warp names. The cooldown comes from config at construction.
 */
package su.ixneren.kislorod4ik.advanced.common.items.staff;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import su.ixneren.kislorod4ik.advanced.client.gui.item.staff.GuiBaseStaff;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerStaffTeleportation;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffTeleportation;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class ItemStaffTeleportation extends ItemBaseStaff<InventoryStaffTeleportation, ContainerStaffTeleportation> {

    public ItemStaffTeleportation() {
        super("location_teleport", 2);
        this.setCooldown(BaseItemStaffConfig.Teleportation.cooldown);
    }

    @Override
    protected InventoryStaffTeleportation createItemInventory(EntityPlayer player) {
        ItemStack currentStack = player.func_71045_bC();
        return new InventoryStaffTeleportation(player, currentStack);
    }

    @Override
    protected ContainerStaffTeleportation createItemContainer(EntityPlayer player) {
        return new ContainerStaffTeleportation(getInventory(player));
    }

    /**
     * Runs the server's warp command as the player, to the warp of the item in the mode's slot.
     */
    @Override
    protected boolean useMode(EntityPlayer player, InventoryStaffTeleportation inventory, int mode) {
        ItemStack item = inventory.func_70301_a(mode);
        // Keys are compared with isItemStackEqualFast, passing false as the third argument. The
        // first key that matches in the map's iteration order gives the warp, and no match returns
        // false without running a command.
        for (Map.Entry<ItemStack, String> entry : InventoryStaffTeleportation.STAFF_CACHE.entrySet()) {
            if (StackUtils.isItemStackEqualFast(entry.getKey(), item, false)) {
                // A cached name of spawn becomes the text warp spawn, passed to func_71556_a with
                // the player as the first argument. Only a result above 0 counts as success and
                // starts the cooldown.
                return MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, "warp " + entry.getValue()) > 0;
            }
        }
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected GuiBaseStaff<ContainerStaffTeleportation> createItemGui(ContainerStaffTeleportation container) {
        return new GuiBaseStaff<>(container);
    }
}
