// Stand-in for Forestry's SqueezerRecipeManager: keeps the squeezer recipes added; chance is a percentage.
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import forestry.api.recipes.ISqueezerManager;
import forestry.api.recipes.ISqueezerRecipe;

public class SqueezerRecipeManager implements ISqueezerManager {
    private final List<ISqueezerRecipe> recipes = new ArrayList<>();

    public void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid, ItemStack remnants, int chance) {
        recipes.add(new ISqueezerRecipe() {
            public ItemStack[] getResources() { return resources; }
            public FluidStack getFluidOutput() { return liquid; }
            public ItemStack getRemnants() { return remnants; }
            public float getRemnantsChance() { return chance / 100f; }
            public int getProcessingTime() { return timePerItem; }
        });
    }

    public Collection<ISqueezerRecipe> recipes() {
        return recipes;
    }
}
