/*
 * Luck modules as one metadata item with twelve variants, where each meta index maps to a fortune
 * level in LIST_UPGRADE. That static list drives the rest of the class. The icon array is sized
 * from it, creative sub-items are created for every index, icons are loaded per level, and the
 * unlocalized name embeds the level. Adding a value to the list therefore adds a variant in all of
 * these places.
 */
package su.ixneren.kislorod4ik.advanced.common.items.luckmodule;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;

public class ItemLuckModule extends MetaBaseItem {
    /**
     * The index is the stack meta and the value is the fortune level, so meta 3 maps to 5.
     */
    public final static List<Integer> LIST_UPGRADE = new ArrayList<>();

    static {
        LIST_UPGRADE.add(1);
        LIST_UPGRADE.add(2);
        LIST_UPGRADE.add(3);
        LIST_UPGRADE.add(5);
        LIST_UPGRADE.add(10);
        LIST_UPGRADE.add(15);
        LIST_UPGRADE.add(20);
        LIST_UPGRADE.add(25);
        LIST_UPGRADE.add(30);
        LIST_UPGRADE.add(35);
        LIST_UPGRADE.add(40);
        LIST_UPGRADE.add(50);
    }

    /**
     * Filled only on the client by icon registration, and indexed by meta.
     */
    private final IIcon[] IIconsList;

    public ItemLuckModule() {
        super("itemLuckModule");
        func_77627_a(true);
        func_77656_e(0);
        func_77625_d(1);

        IIconsList = new IIcon[LIST_UPGRADE.size()];
    }

    @Override
    public String func_77667_c(ItemStack itemStack) { // getUnlocalizedName
        // Meta 3 gives the superclass's name plus ".5Lvl". A meta outside the list gives ".-1Lvl",
        // because getFortuneLevel returns -1.
        return super.func_77658_a() + "." + getFortuneLevel(itemStack) + "Lvl";
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) { // getSubItems
        for (int i = 0; i < LIST_UPGRADE.size(); i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) { // registerIcons
        for (int i = 0; i < LIST_UPGRADE.size(); i++) {
            // File names use the level, not the index, so index 11 loads luck_50.
            IIconsList[i] = iconRegister.func_94245_a("metaadvanced:luckModules/luck_" + LIST_UPGRADE.get(i));
        }
    }

    @Override
    public IIcon func_77617_a(int meta) {
        // Expects a meta inside 0 to 11, matching the registered icons.
        return IIconsList[meta];
    }

    public static int getFortuneLevel(ItemStack itemStack) {
        int meta = itemStack.func_77960_j();
        // Guards the list lookup, so callers must treat -1 as having no valid level.
        if (meta < 0 || meta >= LIST_UPGRADE.size()) return -1;
        return LIST_UPGRADE.get(meta);
    }
}
