// Stand-in for Forestry's ICarpenterRecipe: a 3x3 pattern, fluid and box made into a product in a given time.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ICarpenterRecipe {
    int getPackagingTime();

    ItemStack getBox();

    FluidStack getFluidResource();

    ItemStack getProduct();

    /** The 3x3 grid, row by row; null where the pattern is empty. */
    ItemStack[] getIngredients();
}
