// Stand-in for Minecraft's ShapelessRecipes: a recipe needing a set of stacks in any slots.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack field_77580_a;
    public final List field_77579_b;

    public ShapelessRecipes(ItemStack output, List inputs) {
        this.field_77580_a = output;
        this.field_77579_b = inputs;
    }

    public ItemStack func_77571_b() {
        return field_77580_a;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List<Object> left = new ArrayList<>(field_77579_b);
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            ItemStack have = grid.func_70301_a(i);
            if (have == null) continue;
            boolean found = false;
            for (Object o : left) {
                ItemStack want = (ItemStack) o;
                if (have.func_77973_b() == want.func_77973_b() && (want.func_77960_j() == 32767 || have.func_77960_j() == want.func_77960_j())) {
                    left.remove(o);
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return field_77580_a.func_77946_l();
    }

    public int func_77570_a() {
        return field_77579_b.size();
    }
}
