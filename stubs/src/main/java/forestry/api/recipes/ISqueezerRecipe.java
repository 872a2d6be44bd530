// Stand-in for Forestry's ISqueezerRecipe: items squeezed into a fluid, with a remnant by chance, in a given time.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerRecipe {
    ItemStack[] getResources();

    FluidStack getFluidOutput();

    ItemStack getRemnants();

    float getRemnantsChance();

    int getProcessingTime();
}
