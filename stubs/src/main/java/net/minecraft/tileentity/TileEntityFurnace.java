// Stand-in for Minecraft's TileEntityFurnace: only the fuel value look-up is used (vanilla burn times of the few fuels the stand-ins know, else a mod's fuel handler).
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {
    public static int func_145952_a(ItemStack stack) {
        if (stack == null) return 0;
        Item item = stack.func_77973_b();
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151055_y) return 100;
        if (item == Items.field_151072_bj) return 2400;
        if (item == Items.field_151129_at) return 20000;
        // Unlike Minecraft, wood-type fuels reach only mod fuel handlers here.
        return GameRegistry.getFuelValue(stack);
    }

    public static boolean func_145954_b(ItemStack stack) {
        return func_145952_a(stack) > 0;
    }
}
