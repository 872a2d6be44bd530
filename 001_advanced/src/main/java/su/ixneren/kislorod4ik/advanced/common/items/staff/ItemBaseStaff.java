/*
 * Shared behaviour of the mod's staffs: naming and registration, mode cycling with a cooldown gate
 * on use, and the chain that builds the item GUI. The mode and the last use time live in each
 * stack's NBT, while cooldown belongs to the item and each subclass sets it from its config. The
 * GUI chain runs getInventory, then createItemContainer, then createItemGui, and each step is
 * rebuilt from whatever the player holds when it is called.
 */
package su.ixneren.kislorod4ik.advanced.common.items.staff;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryForItem;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.lib.api.models.item.AnimatedItem;

/**
 * Base for staff items that open an item-bound GUI. Subclasses supply the inventory, container and
 * client GUI, and the job of each mode.
 */
@Getter
public abstract class ItemBaseStaff<I extends InventoryForItem, C extends ContainerForItem> extends AnimatedItem implements IItemHasGui<I, C>, IMetaBaseItem {

    @Getter private final AnimationFactory factory = new AnimationFactory(this, true);

    private final String name;
    /**
     * This is the number of modes, and so of the slots useMode reads. It must be above 0, since
     * the mode cycles with % maxMode.
     */
    private final int maxMode;
    /**
     * Left at 0, the cooldown check never refuses a use, because now minus the last use is not
     * negative while world time moves forward.
     */
    @Getter @Setter protected int cooldown;
    private int mode;

    public ItemBaseStaff(String name, int maxMode) {
        super("item_staff_" + name, "metaadvanced", "idle", Item.ToolMaterial.EMERALD);
        this.name = "item_staff_" + name;
        func_77655_b(this.name);
        this.maxMode = maxMode;
        func_77625_d(1);
        setNoRepair();
        init();
        func_77637_a(TabMetaAdvanced.ITEMS);
        setFromDir("models/staff/" + name);
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, name);
    }

    @Override
    public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer player, World world, int posX, int posY, int posZ, int side, float hitX, float hitY, float hitZ) {
        // Returns false so the use is not ended at this step.
        return false;
    }

    /**
     * Shift + right-click switches the mode (kept in the stack as "mode"); right-click does the mode's
     * job, at most once per cooldown ticks (the last use is kept in the stack as "lastUse").
     */
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Everything below runs only when world.field_72995_K is false, so mode and lastUse are
        // written on that side alone.
        if (world.field_72995_K) return itemStack;
        NBTTagCompound tag = MiscUtils.getStackCompound(itemStack, NBTTagCompound::new);
        int mode = tag.func_74762_e("mode");
        if (player.func_70093_af()) {
            // With maxMode 2 the mode goes 0, 1, 0, and the chat adds one, so the player sees 1
            // and 2.
            mode = (mode + 1) % maxMode;
            tag.func_74768_a("mode", mode);
            player.func_146105_b(new ChatComponentText(String.format("§eРежим§f: §a%d", mode + 1)));
            return itemStack;
        }
        long now = world.func_82737_E();
        // With cooldown 100 and lastUse 1000, at time 1050 the gap of 50 is under 100 and the use
        // is refused; from 1100 on it passes. A stack with no lastUse key always passes.
        if (tag.func_74764_b("lastUse") && now - tag.func_74763_f("lastUse") < cooldown) return itemStack;
        // lastUse is written only when useMode reports success, so a failed attempt does not start
        // the cooldown.
        if (useMode(player, getInventory(player), mode)) tag.func_74772_a("lastUse", now);
        return itemStack;
    }

    /**
     * Does the job of the mode, which is the index of the staff slot it uses; true when done.
     */
    protected abstract boolean useMode(EntityPlayer player, I inventory, int mode);

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        list.add("Нажмите " + EnumChatFormatting.AQUA + GuiUtils.getKeyDisplayString("key.item.open.gui") + EnumChatFormatting.GRAY + ", чтобы открыть инвентарь");
        list.add("Нажмите " + EnumChatFormatting.AQUA + "Shift + ПКМ" + EnumChatFormatting.GRAY + ", чтобы сменить режим посоха");
    }

    protected abstract I createItemInventory(EntityPlayer player);

    protected abstract C createItemContainer(EntityPlayer player);

    @SideOnly(Side.CLIENT)
    protected abstract GuiContainer createItemGui(C container);

    @Override
    public I getInventory(EntityPlayer player) {
        // Null when the player holds nothing; otherwise a new inventory on each call, built by the
        // subclass from the held stack.
        ItemStack currentStack = player.func_71045_bC();
        return currentStack != null ? createItemInventory(player) : null;
    }

    @Override
    public C getServerGuiElement(EntityPlayer player, World world, int posX, int posY, int posZ) {
        // This inventory only shows that something is held; the container builds its own through
        // createItemContainer.
        I inventory = getInventory(player);
        return (inventory != null) ? createItemContainer(player) : null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player, World world, int posX, int posY, int posZ) {
        // The client GUI wraps a container built the same way as on the server.
        C container = getServerGuiElement(player, world, posX, posY, posZ);
        return (container != null) ? createItemGui(container) : null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
    }

}
