// Stand-in for Botania's ManaItemHandler: draws mana for a tool from the mana items in the player's inventory.
package vazkii.botania.api.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class ManaItemHandler {
    private ManaItemHandler() {}

    /** True when one mana item in the player's inventory holds the whole amount; with remove, it is taken from that item. */
    public static boolean requestManaExact(ItemStack stack, EntityPlayer player, int manaToGet, boolean remove) {
        // Only the main inventory here; Botania also searches baubles.
        for (ItemStack item : player.field_71071_by.field_70462_a) {
            if (item == null || !(item.func_77973_b() instanceof IManaItem mana) || mana.getMana(item) < manaToGet) continue;
            if (remove) mana.addMana(item, -manaToGet);
            return true;
        }
        return false;
    }
}
