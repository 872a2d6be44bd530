// Stand-in for Forestry's CarpenterRecipeManager: keeps carpenter recipes (shaped: row strings, then char/stack pairs) and the fluids they use.
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import forestry.api.recipes.ICarpenterManager;
import forestry.api.recipes.ICarpenterRecipe;

public class CarpenterRecipeManager implements ICarpenterManager {
    private static final Set<Fluid> recipeFluids = new HashSet<>();
    private final List<ICarpenterRecipe> recipes = new ArrayList<>();

    public static Set<Fluid> getRecipeFluids() {
        return recipeFluids;
    }

    public void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object... materials) {
        List<String> rows = new ArrayList<>();
        Map<Character, ItemStack> keys = new HashMap<>();
        // Each key's value must be an ItemStack in this stub, or the cast throws; Forestry's
        // carpenter also accepts an Item, a Block or an ore dictionary name there.
        for (int i = 0; i < materials.length; i++) {
            if (materials[i] instanceof String row) rows.add(row);
            else if (materials[i] instanceof Character c && i + 1 < materials.length) keys.put(c, (ItemStack) materials[++i]);
        }
        ItemStack[] grid = new ItemStack[9];
        for (int r = 0; r < rows.size() && r < 3; r++)
            for (int c = 0; c < rows.get(r).length() && c < 3; c++)
                grid[r * 3 + c] = keys.get(rows.get(r).charAt(c));
        if (liquid != null) recipeFluids.add(liquid.getFluid());
        recipes.add(new ICarpenterRecipe() {
            public int getPackagingTime() { return packagingTime; }
            public ItemStack getBox() { return box; }
            public FluidStack getFluidResource() { return liquid; }
            public ItemStack getProduct() { return product; }
            public ItemStack[] getIngredients() { return grid; }
        });
    }

    public Collection<ICarpenterRecipe> recipes() {
        return recipes;
    }
}
