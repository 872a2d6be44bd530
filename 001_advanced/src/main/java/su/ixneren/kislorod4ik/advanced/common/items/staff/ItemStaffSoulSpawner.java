package su.ixneren.kislorod4ik.advanced.common.items.staff;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.item.staff.GuiBaseStaff;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class ItemStaffSoulSpawner extends ItemBaseStaff<InventoryStaffSoulSpawner, ContainerStaffSoulSpawner> {

    /**
     * A shared static list, filled from config only while it is empty. Later instances keep the
     * first contents, and anything added at runtime survives.
     */
    public static final List<String> BLACK_LIST = new ArrayList<>();

    /**
     * Captured from config when the instance is created. Later config changes do not affect an
     * existing item.
     */
    private final int manaAmount = BaseItemStaffConfig.SoulSpawner.manaAmount;


    public ItemStaffSoulSpawner() {
        // Nine staff modes.
        super("soul_spawner", 9);
        this.setCooldown(BaseItemStaffConfig.SoulSpawner.cooldown);

        if (BLACK_LIST.isEmpty()) BLACK_LIST.addAll(BaseItemStaffConfig.SoulSpawner.blackList);
    }

    @Override
    protected InventoryStaffSoulSpawner createItemInventory(EntityPlayer player) {
        ItemStack currentStack = player.func_71045_bC();
        return new InventoryStaffSoulSpawner(player, currentStack);
    }

    @Override
    protected ContainerStaffSoulSpawner createItemContainer(EntityPlayer player) {
        return new ContainerStaffSoulSpawner(getInventory(player));
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected GuiBaseStaff<ContainerStaffSoulSpawner> createItemGui(ContainerStaffSoulSpawner container) {
        // The second argument selects a different GUI variant than the other staffs use.
        return new GuiBaseStaff<>(container, true);
    }
}
