// Stand-in for Forge's ShapelessOreRecipe: a shapeless recipe whose inputs are stacks or ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe {
    private final ItemStack output;
    private final ArrayList<Object> input = new ArrayList<>();

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        // Only strings are converted, while Forge also turns Item and Block inputs into stacks,
        // copies stack inputs and throws on any other type; here such inputs stay as given and
        // never match a slot.
        for (Object in : recipe) input.add(in instanceof String ? OreDictionary.getOres((String) in) : in);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List<Object> required = new ArrayList<>(input);
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            ItemStack slot = grid.func_70301_a(i);
            if (slot == null) continue;
            int match = -1;
            for (int j = 0; j < required.size() && match < 0; j++) if (accepts(required.get(j), slot)) match = j;
            if (match < 0) return false;
            required.remove(match);
        }
        return required.isEmpty();
    }

    private static boolean accepts(Object in, ItemStack slot) {
        if (in instanceof ItemStack) return OreDictionary.itemMatches((ItemStack) in, slot, false);
        if (in instanceof List) for (Object o : (List<?>) in) if (accepts(o, slot)) return true;
        return false;
    }

    @Override public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }
    @Override public int func_77570_a() { return input.size(); }
    @Override public ItemStack func_77571_b() { return output; }
}
