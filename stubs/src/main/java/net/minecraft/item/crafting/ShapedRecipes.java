// Stand-in for Minecraft's ShapedRecipes: a shaped grid recipe (null = empty, damage 32767 = any).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.field_77575_e = output;
    }

    public ItemStack func_77571_b() {
        return field_77575_e;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int dx = 0; dx <= 3 - field_77576_b; dx++)
            for (int dy = 0; dy <= 3 - field_77577_c; dy++)
                if (matchesAt(grid, dx, dy, false) || matchesAt(grid, dx, dy, true)) return true;
        return false;
    }

    private boolean matchesAt(InventoryCrafting grid, int dx, int dy, boolean mirror) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int rx = x - dx, ry = y - dy;
                ItemStack want = null;
                if (rx >= 0 && ry >= 0 && rx < field_77576_b && ry < field_77577_c)
                    want = field_77574_d[mirror ? field_77576_b - rx - 1 + ry * field_77576_b : rx + ry * field_77576_b];
                ItemStack have = grid.func_70463_b(x, y);
                if (want == null && have == null) continue;
                if (want == null || have == null || want.func_77973_b() != have.func_77973_b()) return false;
                if (want.func_77960_j() != 32767 && want.func_77960_j() != have.func_77960_j()) return false;
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        // The result is always a plain copy of the output, while Minecraft's ShapedRecipes can
        // also carry over an input stack's NBT when its copy-NBT flag is set.
        return field_77575_e.func_77946_l();
    }

    public int func_77570_a() {
        return field_77576_b * field_77577_c;
    }
}
