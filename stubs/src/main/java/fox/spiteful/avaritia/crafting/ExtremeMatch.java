// Stand-in for Avaritia's extreme recipe matching: matches a shaped or shapeless pattern against a square crafting grid.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

final class ExtremeMatch {
    /** An input is a stack (damage 32767 = any) or a list of stacks. */
    static boolean fits(Object input, ItemStack stack) {
        if (input == null || stack == null) return input == null && stack == null;
        if (input instanceof List<?> list) {
            for (Object o : list)
                if (fits(o, stack)) return true;
            return false;
        }
        ItemStack in = (ItemStack) input;
        return in.func_77973_b() == stack.func_77973_b()
            && (in.func_77960_j() == Short.MAX_VALUE || in.func_77960_j() == stack.func_77960_j());
    }

    static boolean shaped(IInventory inv, int width, int height, Object[] inputs) {
        int side = (int) Math.round(Math.sqrt(inv.func_70302_i_()));
        for (int ox = 0; ox <= side - width; ox++)
            for (int oy = 0; oy <= side - height; oy++) {
                boolean ok = true;
                for (int x = 0; x < side && ok; x++)
                    for (int y = 0; y < side && ok; y++) {
                        int rx = x - ox, ry = y - oy;
                        Object want = rx >= 0 && ry >= 0 && rx < width && ry < height ? inputs[rx + ry * width] : null;
                        ok = fits(want, inv.func_70301_a(x + y * side));
                    }
                if (ok) return true;
            }
        return false;
    }

    static boolean shapeless(IInventory inv, List<?> inputs) {
        List<Object> left = new ArrayList<>(inputs);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack == null) continue;
            int found = -1;
            for (int j = 0; j < left.size() && found < 0; j++)
                if (fits(left.get(j), stack)) found = j;
            if (found < 0) return false;
            left.remove(found);
        }
        return left.isEmpty();
    }
}
