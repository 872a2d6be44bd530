// Stand-in for Forestry's IStillRecipe: an amount of one fluid distilled into another in a number of cycles.
package forestry.api.recipes;

import net.minecraftforge.fluids.FluidStack;

public interface IStillRecipe {
    int getCyclesPerUnit();

    FluidStack getInput();

    FluidStack getOutput();
}
