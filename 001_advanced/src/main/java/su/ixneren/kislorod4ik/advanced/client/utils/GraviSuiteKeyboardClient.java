/*
 * Client key handlers that act only while KeyboardClient.mc.field_71415_G is true, and read the
 * stack from func_70440_f(2) of the player's inventory. The fly key sends key-press packet 1 for
 * certain plate items, and the HUD key toggles the HUD display through KeyboardClient.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gravisuite.item.ItemAdvancedNanoChestPlate;
import gravisuite.item.Items;
import gravisuite.keyboard.KeyboardClient;
import gravisuite.network.PacketKeyPress;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemGraviPlate;
import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemNanoPlate;

@SideOnly(Side.CLIENT)
public class GraviSuiteKeyboardClient {

    public static void keyFlyPressed() {
        if (KeyboardClient.mc.field_71415_G) {
            ItemStack itemstack = KeyboardClient.mc.field_71439_g.field_71071_by.func_70440_f(2);
            // These are two independent checks: an ItemGraviPlate issues packet 1, and so does any
            // ItemAdvancedNanoChestPlate other than Items.advNanoChestPlate.
            if (itemstack != null && itemstack.field_151002_e instanceof ItemGraviPlate) {
                PacketKeyPress.issue(1);
            }

            if (itemstack != null && itemstack.field_151002_e != Items.advNanoChestPlate && itemstack.field_151002_e instanceof ItemAdvancedNanoChestPlate) {
                PacketKeyPress.issue(1);
            }
        }

    }

    public static void keyHudDisplayPressed() {
        if (KeyboardClient.mc.field_71415_G) {
            ItemStack itemstack = KeyboardClient.mc.field_71439_g.field_71071_by.func_70440_f(2);
            // Only an ItemNanoPlate reacts. With the Alt key down, SwitchDisplayHud gets false;
            // otherwise it gets true.
            if (itemstack != null && itemstack.field_151002_e instanceof ItemNanoPlate) {
                if (KeyboardClient.isAltKeyDown(KeyboardClient.mc.field_71439_g)) {
                    KeyboardClient.SwitchDisplayHud(false);
                } else {
                    KeyboardClient.SwitchDisplayHud(true);
                }
            }
        }

    }
}
