/*
 * Static helpers shared by the content classes: lookup tables for creative tabs and map colors,
 * conversion from MineTweaker item stacks to Minecraft ones, and resource name building.
 */
package su.ixneren.kislorod4ik.metatweaker.common.helpers;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.HashMap;

import minetweaker.api.item.IItemStack;

import net.minecraft.block.material.MapColor;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContentHelper {

    /**
     * Filled by ZenCreativeTab.register; as a BiMap it binds each tab object to only one name.
     */
    public static BiMap<String, CreativeTabs> tabs = HashBiMap.create();
    public static HashMap<String, MapColor> mapMapColors = new HashMap<>();

    public static MapColor getMapColor(String id) {
        // Both a null id and an id absent from mapMapColors give MapColor.field_151660_b.
        if (id == null) return MapColor.field_151660_b;

        MapColor color = mapMapColors.get(id);

        return color != null ? color : MapColor.field_151660_b;
    }

    public static CreativeTabs getTab(String tabName) {
        return tabs.get(tabName);
    }

    public static ItemStack toStack(IItemStack iStack) {
        if (iStack == null) return null;
        Object internal = iStack.getInternal();

        // A stack whose internal object is not an ItemStack yields null rather than failing.
        if (!(internal instanceof ItemStack)) return null;

        return (ItemStack) internal;
    }

    public static ItemStack[] toStacks(IItemStack[] iStacks) {
        if ( iStacks==null )
            return null;

        // The result keeps the input length and order, and entries that do not convert stay null
        // in their slot.
        ItemStack[] stacks = new ItemStack[iStacks.length];

        for (int i = 0; i < iStacks.length; i++) {
            stacks[i] = toStack(iStacks[i]);
        }

        return stacks;
    }

    public static Item toItem(IItemStack iStack) {
        ItemStack itemStack = toStack(iStack);

        if (itemStack == null) return null;

        return itemStack.func_77973_b();
    }

    public static String resourceLocation(String modId, String id) {
        return String.format("%s:%s", modId, id);
    }

    public static String resourceLocation(String location) {
        // "stone" becomes "metatweaker:stone", while any name already holding a colon, such as
        // "minecraft:stone", is returned unchanged.
        if (location.contains(":")) {
            return location;
        } else {
            return resourceLocation("metatweaker", location);
        }
    }
}
