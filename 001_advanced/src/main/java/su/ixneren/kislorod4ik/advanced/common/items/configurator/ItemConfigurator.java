/*
 * Keeps a machine's settings in a compound stored under ConfiguratorMaker.TAG_CONFIGURATOR on the
 * stack. onItemUseFirst asks ConfiguratorManager for a ConfiguratorMaker matching the clicked tile
 * and saves or loads through it. The air-click path in func_77659_a only sends a
 * C2SConfiguratorClearSettings packet, so the packet's receiver does the clearing.
 */
package su.ixneren.kislorod4ik.advanced.common.items.configurator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SConfiguratorClearSettings;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.manager.ConfiguratorManager;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

/**
 * Tool that keeps machine settings: saved from one machine and loaded onto another of its kind
 * through the machine's ConfiguratorMaker. A sneak click in the air clears them.
 */
public class ItemConfigurator extends MetaBaseItem implements IConfigurator {

    public ItemConfigurator(String nameItem) {
        super(nameItem);
        func_77625_d(1);
        setNoRepair();
        func_111206_d("metaadvanced:configurator/" + nameItem);
    }

    public ItemConfigurator() {
        this("item_configurator");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> list, boolean advanced) {
        list.add("Сохранить настройки: §bSHIFT + ПКМ");
        list.add("Загрузить настройки: §bПКМ");
        list.add("Очистить настройки: §bSHIFT + ПКМ§7 по воздуху");
    }

    /**
     * On a tile some maker handles: Shift + right-click saves its settings into the item's "config"
     * tag, right-click loads the saved ones onto it. Clicks on other blocks go on as usual.
     */
    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // A null maker means the tile is not configurable.
        ConfiguratorMaker<?> maker = ConfiguratorManager.INSTANCE.getMaker(tile);
        if (maker == null) return false;
        // When field_72995_K is true, the method reports the click as handled before touching the
        // stack, so the tag is only read or written where that flag is false.
        if (world.field_72995_K) return true;
        NBTTagCompound tag = MiscUtils.getStackCompound(stack, NBTTagCompound::new);
        if (player.func_70093_af()) {
            // A fresh compound is written on each save, so older saved settings are replaced whole
            // rather than merged.
            NBTTagCompound config = new NBTTagCompound();
            maker.save(tile, config);
            tag.func_74782_a(ConfiguratorMaker.TAG_CONFIGURATOR, config);
        } else if (tag.func_74764_b(ConfiguratorMaker.TAG_CONFIGURATOR) && maker.load(tile, tag.func_74775_l(ConfiguratorMaker.TAG_CONFIGURATOR), player)) {
            tile.func_70296_d();
        }
        // Any tile with a maker consumes the click, even when nothing was saved or loaded.
        return true;
    }

    @Override
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset) {
        // Always returns false.
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (world.field_72995_K) {
            // The crosshair target is read from the Minecraft instance, which is only reached
            // inside the field_72995_K branch.
            MovingObjectPosition mop = Minecraft.func_71410_x().field_71476_x;
            // Clearing is requested only while sneaking and only when the target type is MISS. A
            // sneak click aimed at a block takes the save path instead.
            if (player.func_70093_af() && mop != null && mop.field_72313_a == MovingObjectPosition.MovingObjectType.MISS) {
                new C2SConfiguratorClearSettings(itemStack).sendToServer();
                return itemStack;
            }
        }
        // Both paths return the same stack, so this method never swaps or consumes the item.
        return itemStack;
    }

}
