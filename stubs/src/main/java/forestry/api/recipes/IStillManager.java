// Stand-in for Forestry's IStillManager: where mods add still recipes, and the recipes added.
package forestry.api.recipes;

import java.util.Collection;

import net.minecraftforge.fluids.FluidStack;

public interface IStillManager {
    void addRecipe(int cyclesPerUnit, FluidStack input, FluidStack output);

    Collection<IStillRecipe> recipes();
}
