// Stand-in for Thermal Expansion's CrucibleManager: the magma crucible recipes (item to fluid).
package cofh.thermalexpansion.util.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CrucibleManager {
    public static final List<RecipeCrucible> recipes = new ArrayList<>();

    public static RecipeCrucible[] getRecipeList() {
        return recipes.toArray(new RecipeCrucible[0]);
    }

    public static class RecipeCrucible {
        final ItemStack input;
        final FluidStack output;
        final int energy;

        public RecipeCrucible(ItemStack input, FluidStack output, int energy) {
            this.input = input;
            this.output = output;
            this.energy = energy;
        }

        public ItemStack getInput() {
            return input;
        }

        public FluidStack getOutput() {
            return output;
        }
    }
}
