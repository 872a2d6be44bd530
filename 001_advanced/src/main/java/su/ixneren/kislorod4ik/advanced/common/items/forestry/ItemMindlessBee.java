/*
 * Provides a single metadata item covering every configured mindless bee variant. The constructor
 * flattens the config into dataList with one entry per (config entry, bee type) pair, and a
 * stack's damage is its index in that list. Naming, colour, render passes and icons all resolve
 * the stack through getData. When the damage matches no entry, the item falls back to the
 * superclass name and colour, a single render pass and the missing icon.
 */
package su.ixneren.kislorod4ik.advanced.common.items.forestry;

import forestry.api.apiculture.EnumBeeType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.forestry.bees.MetaBeeIconProvider;
import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaMindlessBeeData;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaMindlessBeesConfig;

public class ItemMindlessBee extends MetaBaseItem {

    private final List<ItemMindlessBee.Data> dataList;

    public ItemMindlessBee() {
        super("mindlessBee");
        func_77627_a(true);
        func_77637_a(ModuleForestry.CREATIVE_TAB);
        dataList = new ArrayList<>();

        // The order of config entries and their types fixes each variant's damage index, so
        // reordering the config changes which bee an existing stack shows.
        for (MetaMindlessBeeData data : MetaMindlessBeesConfig.list) {
            for (EnumBeeType type : data.types) {
                dataList.add(new ItemMindlessBee.Data(data, type));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        ItemMindlessBee.Data data = getData(stack.field_151002_e.getDamage(stack));
        return data != null ? data.unlocalizedName : super.func_77667_c(stack);
    }

    public ItemMindlessBee.Data getData(int damage) {
        // Passes null as the fallback that every caller checks before using the result.
        return MiscUtils.getArrayElement(dataList, damage, null);
    }

    @Override
    public int func_82790_a(ItemStack stack, int renderPass) {
        ItemMindlessBee.Data data = getData(stack.field_151002_e.getDamage(stack));
        return data != null ? data.getColor(renderPass) : super.func_82790_a(stack, renderPass);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tabs, List list) {
        // Lists one creative stack per index in dataList, so each listed damage maps to a real
        // Data entry.
        for (int i = 0; i < dataList.size(); ++i) {
            list.add(new ItemStack(this, 1, i));
        }
    }

    @Override
    public boolean func_77623_v() {
        return true;
    }

    @Override
    public int getRenderPasses(int damage) {
        // Known variants use three passes to match the three cases in Data.getColor; an unknown
        // damage draws only one pass, with the missing icon.
        return getData(damage) == null ? 1 : 3;
    }

    @Override
    public void func_94581_a(IIconRegister register) {
        // Registered first so that getIconFromSpecies always has a fallback icon for unknown
        // damage values.
        this.registerMissingIcon(register);

        for (ItemMindlessBee.Data data : dataList) {
            // Each variant registers icons through its own provider, which is built from that
            // config entry's custom icon setting.
            data.iconProvider.registerIcons(register);
        }
    }

    @Override
    public IIcon getIcon(ItemStack stack, int renderPass) {
        return getIconFromSpecies(getData(stack.field_151002_e.getDamage(stack)), renderPass);
    }

    @Override
    public IIcon func_77650_f(ItemStack stack) {
        // The single-icon lookup reuses render pass 0.
        return getIcon(stack, 0);
    }

    public IIcon getIconFromSpecies(ItemMindlessBee.Data data, int renderPass) {
        return data != null ? data.iconProvider.getIcon(data.type, renderPass) : this.missingIcon;
    }

    /**
     * Holds the resolved display data for one bee variant; the colours and icon provider are
     * copied from its config entry when it is built.
     */
    public static class Data {

        public final String unlocalizedName;
        public final EnumBeeType type;
        public int firstColor;
        public int secondColor;
        public MetaBeeIconProvider iconProvider;

        public Data(MetaMindlessBeeData data, EnumBeeType type) {
            // For example, a config name "foo" paired with a bee type named DRONE yields
            // "item.mindless.bee.foo.drone".
            unlocalizedName = "item.mindless.bee." + data.name + "."
                + type.name()
                    .toLowerCase();
            this.type = type;
            this.firstColor = data.firstColor;
            this.secondColor = data.secondColor;
            this.iconProvider = MetaBeeIconProvider.of(data.customIcons);
        }

        public int getColor(int renderPass) {
            // Pass 0 uses the first colour and pass 1 the second; any later pass returns 16777215
            // (white), which leaves that layer untinted.
            return renderPass == 0 ? firstColor : renderPass == 1 ? secondColor : 16777215;
        }
    }
}
