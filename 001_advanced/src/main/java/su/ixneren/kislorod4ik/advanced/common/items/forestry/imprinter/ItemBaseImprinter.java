/*
 * Base class for single-stack imprinter items that open an inventory GUI and record an owner in
 * the stack's NBT. getInventory wraps the stack returned by player.func_71045_bC().
 * getServerGuiElement builds a container from that inventory, and getClientGuiElement builds the
 * same container before passing it to the subclass's createGui. prepareGui writes the owner's name
 * and UUID only when no UUID is stored yet, and the tooltip reads the stored name back. A
 * multiplier stored in NBT is always read clamped to 1..32.
 */
package su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.utils.ItemNBTHelper;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

public abstract class ItemBaseImprinter extends MetaBaseItem
    implements IItemHasGui<InventoryImprinter, ContainerImprinter> {

    public static final String NBT_MULTIPLIER = "MULTIPLIER";
    public static final int MAX_MULTIPLIER = 32;

    public ItemBaseImprinter(String id) {
        super("item_" + id);
        func_77625_d(1);
        setNoRepair();
        func_111206_d("metaadvanced:" + id);
        func_77637_a(ModuleForestry.CREATIVE_TAB);
    }

    public static int clampMultiplier(int multiplier) {
        // Clamps the value to 1..MAX_MULTIPLIER, so 0 becomes 1, 50 becomes 32 and 7 stays 7.
        return Math.max(1, Math.min(MAX_MULTIPLIER, multiplier));
    }

    public static int getMultiplier(ItemStack itemstack) {
        // A stack with no MULTIPLIER value reads as 1.
        return clampMultiplier(ItemNBTHelper.getInteger(itemstack, NBT_MULTIPLIER, 1));
    }

    @Override
    public InventoryImprinter getInventory(EntityPlayer player) {
        ItemStack itemstack = player.func_71045_bC();
        // Returns null when there is no stack, and both GUI factories then return null instead of
        // building a container.
        return itemstack != null ? new InventoryImprinter(player, itemstack) : null;
    }

    @Override
    public ContainerImprinter getServerGuiElement(EntityPlayer player, World world, int x, int y, int z) {
        InventoryImprinter inventory = getInventory(player);
        return inventory != null ? new ContainerImprinter(inventory) : null;
    }

    @SideOnly(value = Side.CLIENT)
    protected abstract GuiContainer createGui(ContainerImprinter container);

    @SideOnly(value = Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player, World world, int x, int y, int z) {
        // The client builds the same container as the server so that both sides agree on the slot
        // layout before it is wrapped in a GUI.
        ContainerImprinter container = getServerGuiElement(player, world, x, y, z);
        return container != null ? createGui(container) : null;
    }

    @Override
    public void prepareGui(EntityPlayer player, ItemStack itemstack) {
        NBTTagCompound tag = ItemNBTHelper.getOrCreateNbtData(itemstack);

        // Bind only once: the first user becomes the owner
        if (tag.func_74764_b("UUID")) return;

        // NAME feeds the tooltip, and UUID acts as the marker that stops any later rebinding.
        tag.func_74778_a("NAME", player.func_70005_c_());
        tag.func_74778_a("UUID", player.getPersistentID().toString());
    }

    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List<String> description, boolean flag) {
        String name = getPlayerName(itemstack);

        // A missing or empty name shows the unbound hint instead of an owner line.
        if (name == null || name.isEmpty()) {
            description.add("\u00a76Предмет привяжется к первому игроку, который его использует");

            return;
        }

        description.add("\u00a77Владелец: \u00a7f" + name);
    }

    private String getPlayerName(ItemStack itemstack) {
        NBTTagCompound tag = ItemNBTHelper.getOrCreateNbtData(itemstack);

        // Returns null when NAME is absent, and the tooltip treats that the same as an empty name.
        return tag.func_74764_b("NAME") ? tag.func_74779_i("NAME") : null;
    }
}
