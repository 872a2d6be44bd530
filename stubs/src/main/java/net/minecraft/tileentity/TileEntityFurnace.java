// Stand-in for Minecraft's TileEntityFurnace: only the fuel value look-up is used (a mod's fuel handler decides; nothing burns by default here).
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {
    public static int func_145952_a(ItemStack stack) {
        return stack == null ? 0 : GameRegistry.getFuelValue(stack);
    }

    public static boolean func_145954_b(ItemStack stack) {
        return func_145952_a(stack) > 0;
    }
}
