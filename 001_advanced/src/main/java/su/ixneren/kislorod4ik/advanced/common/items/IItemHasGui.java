/*
 * Describes an item that opens a GUI: it supplies an inventory for a player, a server-side
 * container, and a client-only screen for the same player and coordinates. prepareGui tags the
 * stack with a fresh random UUID, and isSameItems compares two stacks through StackUtils.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.utils.ItemNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public interface IItemHasGui<I extends IInventory, C extends Container> {
    I getInventory(EntityPlayer player);

    C getServerGuiElement(EntityPlayer player, World world, int x, int y, int z);

    /**
     * FML strips this method on a dedicated server, so only client code may call it.
     */
    @SideOnly(Side.CLIENT)
    GuiContainer getClientGuiElement(EntityPlayer player, World world, int x, int y, int z);

    /**
     * Each call writes a new UUID string under "UUID" and replaces any earlier one, so the stack
     * gets a new identity every time the GUI is prepared.
     */
    default void prepareGui(EntityPlayer player, ItemStack itemStack) {
        NBTTagCompound nbt = ItemNBTHelper.getOrCreateNbtData(itemStack);
        nbt.func_74778_a("UUID", UUID.randomUUID().toString());
    }

    static boolean isSameItems(ItemStack itemStack, ItemStack itemStack2) {
        return StackUtils.isItemStackEqualFast(itemStack, itemStack2);
    }
}
