/*
 * Nine slots that accept only MobSoul stacks whose entity name has tier 3 and is not blacklisted.
 * The check is exposed statically so code outside any instance can validate a soul.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item.inventory;

import com.brandon3055.draconicevolution.common.items.MobSoul;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.staff.ItemStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.common.utils.EntityUtils;

public class InventoryStaffSoulSpawner extends InventoryForItem {

    public InventoryStaffSoulSpawner(EntityPlayer player, ItemStack itemStack) {
        super(player, itemStack, 9);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Null and empty stacks are rejected here, because isSoulValid reads the stack's tag and
        // item without a null check.
        if (itemStack == null || itemStack.field_77994_a <= 0) return false;

        return isSoulValid(itemStack);
    }

    public static boolean isSoulValid(ItemStack itemStack) {
        // Tag type 8 is the NBT string type, so a missing or non-string Name is rejected.
        if (!itemStack.func_77942_o() ||
                !(itemStack.field_151002_e instanceof MobSoul) ||
                !itemStack.func_77978_p().func_150297_b("Name", 8))
            return false;

        // Quote characters are stripped before the name is looked up and checked against the
        // blacklist.
        String name = itemStack.func_77978_p().func_74779_i("Name")
                .replaceAll("\"", "");
        // The blacklist names entity classes.
        Class<?> entityClass = (Class<?>) EntityList.field_75625_b.get(name);
        // The blacklist is checked against both the raw name and the class the name maps to, if
        // any.
        if (ItemStaffSoulSpawner.BLACK_LIST.contains(name) || entityClass != null && ItemStaffSoulSpawner.BLACK_LIST.contains(entityClass.getName())) return false;

        int tier = EntityUtils.getTier(name);
        return tier == 3;
    }
}
