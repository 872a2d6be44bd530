/*
 * Item that opens GuiMurderSimulator on the client when right-clicked, then defers to the parent's
 * right-click handling. It also loads a single icon.
 */
package su.ixneren.kislorod4ik.advanced.common.items.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.gui.misc.GuiMurderSimulator;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;

public class ItemMurderSimulator extends MetaBaseItem {
    public ItemMurderSimulator() {
        super("murderSimulator");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Opens the screen only when world.field_72995_K is true.
        if (world.field_72995_K) {
            Minecraft.func_71410_x().func_147108_a(new GuiMurderSimulator());
        }

        return super.func_77659_a(stack, world, player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a("metaadvanced:murderSimulator");
    }
}
