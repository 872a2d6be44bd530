// Stand-in for Minecraft's CreativeTabs: the creative tabs, all kept in field_78032_a by index.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import java.util.Arrays;

public abstract class CreativeTabs {
    /**
     * Starts empty, so the listed tabs get indices 0 to 9 and getNextID gives 10; Minecraft starts
     * with 12, including search and inventory.
     */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    public static final CreativeTabs field_78030_b = plain("buildingBlocks");
    public static final CreativeTabs field_78031_c = plain("decorations");
    public static final CreativeTabs field_78028_d = plain("redstone");
    public static final CreativeTabs field_78029_e = plain("transportation");
    public static final CreativeTabs field_78026_f = plain("misc");
    public static final CreativeTabs field_78039_h = plain("food");
    public static final CreativeTabs field_78040_i = plain("tools");
    public static final CreativeTabs field_78037_j = plain("combat");
    public static final CreativeTabs field_78038_k = plain("brewing");
    public static final CreativeTabs field_78035_l = plain("materials");

    private final int index;
    private final String label;
    private ItemStack iconStack;

    private static CreativeTabs plain(String label) {
        return new CreativeTabs(label) {
            // Minecraft's built-in tabs have icon items; these give none.
            public Item func_78016_d() {
                return null;
            }
        };
    }

    public CreativeTabs(String label) {
        this(field_78032_a.length, label);
    }

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        this.index = index;
        this.label = label;
        field_78032_a[index] = this;
    }

    public int func_78021_a() {
        return index;
    }

    public String func_78013_b() {
        return label;
    }

    public String func_78024_c() {
        return "itemGroup." + label;
    }

    public abstract Item func_78016_d();

    public ItemStack func_151244_d() {
        if (iconStack == null) {
            Item item = func_78016_d();
            iconStack = item == null ? null : new ItemStack(item, 1, func_151243_f());
        }
        return iconStack;
    }

    public int func_151243_f() {
        return 0;
    }

    public static int getNextID() {
        return field_78032_a.length;
    }

    @Override
    public String toString() {
        return label;
    }
}
