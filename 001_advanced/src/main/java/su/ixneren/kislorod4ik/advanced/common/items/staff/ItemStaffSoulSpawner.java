/*
 * A nine-mode staff that spawns mobs from stored souls, one slot per mode, and pays with Botania
 * mana from the player. BLACK_LIST is static and shared by every instance; it is filled from
 * config only while empty, so a second instance adds no duplicates. manaAmount and the cooldown
 * are read from config when an instance is built.
 */
package su.ixneren.kislorod4ik.advanced.common.items.staff;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import vazkii.botania.api.mana.ManaItemHandler;

import su.ixneren.kislorod4ik.advanced.client.gui.item.staff.GuiBaseStaff;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;

public class ItemStaffSoulSpawner extends ItemBaseStaff<InventoryStaffSoulSpawner, ContainerStaffSoulSpawner> {

    public static final List<String> BLACK_LIST = new ArrayList<>();

    private final int manaAmount = BaseItemStaffConfig.SoulSpawner.manaAmount;


    public ItemStaffSoulSpawner() {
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

    /**
     * Summons the mob of the soul in the mode's slot where the player stands, for manaAmount mana
     * from the player's mana items; a soul the slot would refuse (blacklisted, wrong tier) summons
     * nothing. The soul stays in the staff.
     */
    @Override
    protected boolean useMode(EntityPlayer player, InventoryStaffSoulSpawner inventory, int mode) {
        ItemStack soul = inventory.func_70301_a(mode);
        if (soul == null || !InventoryStaffSoulSpawner.isSoulValid(soul)) return false;
        // The mob comes from the soul's "Name" string with every double quote removed, so a stored
        // "Zombie" in quotes becomes Zombie.
        Entity entity = EntityList.func_75620_a(soul.func_77978_p().func_74779_i("Name").replaceAll("\"", ""), player.field_70170_p);
        // A null entity ends the use before any mana is asked for. The request passes true, so the
        // full amount is taken, or the use fails.
        if (entity == null || !ManaItemHandler.requestManaExact(player.func_71045_bC(), player, manaAmount, true)) return false;
        // The mob takes the player's x, y, z and field_70177_z, with 0 for the last angle.
        entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0F);
        // The result of func_72838_d decides whether the cooldown starts.
        return player.field_70170_p.func_72838_d(entity);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected GuiBaseStaff<ContainerStaffSoulSpawner> createItemGui(ContainerStaffSoulSpawner container) {
        return new GuiBaseStaff<>(container, true);
    }
}
