/*
 * Defines one upgrade item per Type, where each metadata value from 0 to amount-1 is a tier of
 * that upgrade. Each Type takes its per-tier values from a config array, and the array's length
 * sets how many tiers exist. The same tier count drives the creative sub-stacks, the icon array
 * and the range accepted by getValueWithTier.
 */
package su.ixneren.kislorod4ik.advanced.common.items.forestry;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

public class ItemMechanicalApiaryUpgrade extends MetaBaseItem {

    public final ItemMechanicalApiaryUpgrade.Type type;

    protected IIcon[] icons;

    public ItemMechanicalApiaryUpgrade(ItemMechanicalApiaryUpgrade.Type type) {
        super("upgrade_mech_apiary_" + type.name().toLowerCase());
        this.type = type;
        func_77627_a(true);
        func_77637_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The tier suffix comes from func_77960_j, so a stack whose value is 2 is named with
        // "_tier2" after the base name.
        return super.func_77667_c(stack) + "_tier" + stack.func_77960_j();
    }

    public void func_150895_a(Item item, CreativeTabs creativeTabs, List result) {
        // Adds one sub-stack per tier, with metadata 0 through amount-1; a Type with three config
        // values lists three stacks.
        for (int i = 0; i < type.amount; i++) {
            result.add(new ItemStack(item, 1, i));
        }
    }

    public void func_94581_a(IIconRegister register) {
        icons = new IIcon[type.amount];

        // Icon files are numbered from 1, so metadata 0 loads texture "1" and metadata amount-1
        // loads texture "amount".
        for (int i = 0; i < icons.length; ++i)
            icons[i] = register.func_94245_a(
                "metaadvanced" + ":upgrade" + "/forestry/apiary" + "/" + type.name().toLowerCase() + "/"
                    + (i + 1));
    }

    public IIcon func_77617_a(int damage) {
        // Expects damage in the range 0 to amount-1, the same range that is registered in
        // func_94581_a.
        return icons[damage];
    }

    public static enum Type {

        STACK(ForestryAddonConfig.MechanicalApiary.stackUpgrades),
        SPEED(ForestryAddonConfig.MechanicalApiary.speedUpgrades),
        EFFICIENCY(ForestryAddonConfig.MechanicalApiary.efficiencyUpgrades),
        /**
         * This Type has a single tier whose value is 1.
         */
        INFINITY_FLUID(new int[] { 1 });

        public static final ItemMechanicalApiaryUpgrade.Type[] VALUES = values();

        public final int amount;

        public final int[] values;

        /**
         * amount and values always stay consistent because both come from the same array.
         */
        Type(int[] stack) {
            this.amount = stack.length;
            this.values = stack;
        }

        public int getValueWithTier(int tier) {
            // Tiers outside the configured range give 0 rather than an error, so SPEED with three
            // configured values returns 0 for tier 3 or -1.
            return tier < 0 || tier >= this.amount ? 0 : values[tier];
        }
    }
}
