/*
 * Defines five creative inventory tabs: machines, panels and storages, items, auction upgrade
 * items, and armor and tools. Each tab is an anonymous CreativeTabs subclass whose icon method
 * returns an item from the block register, the item register or vanilla. The register fields are
 * read only when that method is called, not when the tabs are created, so they must be filled by
 * the time a tab icon is requested.
 */
package su.ixneren.kislorod4ik.advanced.common.creativetabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;

public class TabMetaAdvanced {

    public static CreativeTabs MACHINES = new CreativeTabs("metaadvanced.machines") {

        @Override
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            // A block is not an item, so the block's item form is looked up to serve as the icon.
            return Item.func_150898_a(MetaBlockRegister.molecularTransformer);
        }

    };
    public static CreativeTabs PANELS_AND_STORAGES = new CreativeTabs("metaadvanced.panels_storages") {

        @Override
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            return Item.func_150898_a(MetaBlockRegister.combinerSolarPanels);
        }

    };
    public static CreativeTabs ITEMS = new CreativeTabs("metaadvanced.items") {

        @Override
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            return MetaItemRegister.upgradeModule;
        }

    };
    public static CreativeTabs AUCTION_UPGRADE_ITEMS = new CreativeTabs("metaadvanced.auction_upgrade_items") {

        @Override
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            // This tab uses a vanilla item as its icon instead of one of the mod's own.
            return Items.field_151034_e;
        }

    };
    public static CreativeTabs ARMOR_AND_TOOLS = new CreativeTabs("metaadvanced.armor_and_tools") {

        // Unlike the other four tabs, this icon method has no client-only marker, so it is kept on
        // the server side as well.
        @Override
        public Item func_78016_d() {
            return MetaItemRegister.metaVajra;
        }

    };
}
