// Stand-in for Forestry's StillRecipeManager: the fluids still recipes take in.
package forestry.factory.recipes;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fluids.Fluid;

public class StillRecipeManager {
    public static final Set<Fluid> recipeFluidInputs = new HashSet<>();
}
