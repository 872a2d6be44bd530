// Stand-in for Forestry's StillRecipeManager: keeps the still recipes added and the fluids they take in.
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import forestry.api.recipes.IStillManager;
import forestry.api.recipes.IStillRecipe;

public class StillRecipeManager implements IStillManager {
    public static final Set<Fluid> recipeFluidInputs = new HashSet<>();
    private final List<IStillRecipe> recipes = new ArrayList<>();

    public void addRecipe(int cyclesPerUnit, FluidStack input, FluidStack output) {
        recipeFluidInputs.add(input.getFluid());
        recipes.add(new IStillRecipe() {
            public int getCyclesPerUnit() { return cyclesPerUnit; }
            public FluidStack getInput() { return input; }
            public FluidStack getOutput() { return output; }
        });
    }

    public Collection<IStillRecipe> recipes() {
        return recipes;
    }
}
