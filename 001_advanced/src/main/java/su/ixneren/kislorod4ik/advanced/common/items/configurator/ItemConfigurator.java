package su.ixneren.kislorod4ik.advanced.common.items.configurator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SConfiguratorClearSettings;

/**
 * Tool that keeps machine settings. Block clicks are left unhandled here; only an air click with
 * sneak is acted on, and only on the client.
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

    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Returns false so the use event is not consumed before other handlers see it.
        return false;
    }

    @Override
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset) {
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Only the client can read the crosshair target, so the clear request is sent to the
        // server as a packet.
        if (world.field_72995_K) {
            MovingObjectPosition mop = Minecraft.func_71410_x().field_71476_x;
            // A null target is ignored; only a sneak click with the crosshair on nothing (MISS)
            // sends the clear request, and a block or entity target does not.
            if (player.func_70093_af() && mop != null && mop.field_72313_a == MovingObjectPosition.MovingObjectType.MISS) {
                new C2SConfiguratorClearSettings(itemStack).sendToServer();
                return itemStack;
            }
        }
        return itemStack;
    }

}
