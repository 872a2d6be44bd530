/*
 * Base for spawner upgrade items that turn one SpawnerUpgradeConfig list into metadata variants.
 * The name a subclass passes picks the list, and each entry's position is its damage value for the
 * creative list, the icon and the name suffix.
 */
package su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade;

import java.util.List;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerUpgradeConfig;

public abstract class ItemSpawnerUpgrade extends MetaBaseItem {

    @Getter
    protected final String name;
    protected final int amount;
    protected final List<SpawnerUpgradeConfig.DataSpawnerUpgrade> listData;
    protected IIcon[] icons;

    public ItemSpawnerUpgrade(String name) {
        super(name);
        func_77627_a(true);
        this.name = name;
        // If the config body has no list under this name, listData is null and the size call below
        // throws NullPointerException.
        listData = SpawnerUpgradeConfig.getInstance().getBody().get(name);
        amount = listData.size();
        // The icons array is sized to the list, so valid damage values run from 0 to amount - 1.
        icons = new IIcon[amount];
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The stack's damage is appended to the parent's result. With damage 2 and a parent result
        // X, this gives X2.
        return super.func_77667_c(stack) + stack.func_77960_j();
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        // One stack per config entry is added. With three entries, stacks with damage 0, 1 and 2
        // are listed.
        for (int i = 0; i < amount; ++i) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        int iterator = 0;
        for (SpawnerUpgradeConfig.DataSpawnerUpgrade value : listData) {
            // Icons are filled in list order, so entry i's texture path becomes the icon for
            // damage i.
            icons[iterator] = iconRegister.func_94245_a("metaadvanced:spawnerUpgrade/" + value.getTexturePath());
            ++iterator;
        }
    }

    @Override
    public IIcon func_77617_a(int meta) {
        // A meta outside 0 to amount - 1 throws ArrayIndexOutOfBoundsException.
        return icons[meta];
    }

}
