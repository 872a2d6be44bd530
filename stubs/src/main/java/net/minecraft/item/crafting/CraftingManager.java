// Stand-in for Minecraft's CraftingManager: the crafting recipe list; adds shaped ("ab ", 'a', stack) and shapeless recipes and finds a match.
package net.minecraft.item.crafting;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<>();

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public static CraftingManager getInstance() {
        return INSTANCE;
    }

    public List func_77592_b() {
        return recipes;
    }

    public List getRecipeList() {
        return recipes;
    }

    private static ItemStack toStack(Object o) {
        if (o instanceof ItemStack s) return s.func_77946_l();
        if (o instanceof Item i) return new ItemStack(i, 1, 32767);
        if (o instanceof Block b) return new ItemStack(b, 1, 32767);
        throw new IllegalArgumentException("Bad recipe ingredient " + o);
    }

    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        StringBuilder shape = new StringBuilder();
        int i = 0, width = 0, height = 0;
        if (params[i] instanceof String[] rows) {
            i++;
            for (String r : rows) {
                height++;
                width = r.length();
                shape.append(r);
            }
        } else {
            while (params[i] instanceof String r) {
                i++;
                height++;
                width = r.length();
                shape.append(r);
            }
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < params.length; i += 2) keys.put((Character) params[i], toStack(params[i + 1]));
        ItemStack[] items = new ItemStack[width * height];
        for (int k = 0; k < items.length; k++) {
            ItemStack s = keys.get(shape.charAt(k));
            items[k] = s == null ? null : s.func_77946_l();
        }
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        recipes.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack output, Object... params) {
        List<ItemStack> inputs = new ArrayList<>();
        // A bare Item or Block here becomes a stack with damage 32767, so any damage matches,
        // while Minecraft's shapeless recipes give it damage 0.
        for (Object o : params) inputs.add(toStack(o));
        recipes.add(new ShapelessRecipes(output, inputs));
    }

    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // The first matching recipe wins, and this stub has no special case for two damaged items
        // of the same kind, which Minecraft's findMatchingRecipe combines into a repaired item.
        for (IRecipe r : recipes) if (r.func_77569_a(grid, world)) return r.func_77572_b(grid);
        return null;
    }
}
