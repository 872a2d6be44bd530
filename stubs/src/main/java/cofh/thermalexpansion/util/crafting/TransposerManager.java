// Stand-in for Thermal Expansion's TransposerManager: the transposer fill recipes, looked up by item and fluid.
package cofh.thermalexpansion.util.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class TransposerManager {
    public static final List<RecipeTransposer> fillRecipes = new ArrayList<>();

    public static RecipeTransposer[] getFillRecipeList() {
        return fillRecipes.toArray(new RecipeTransposer[0]);
    }

    public static RecipeTransposer getFillRecipe(ItemStack input, FluidStack fluid) {
        if (input == null || fluid == null) return null;
        for (RecipeTransposer r : fillRecipes)
            if (r.input.func_77973_b() == input.func_77973_b() && r.input.func_77960_j() == input.func_77960_j()
                && r.fluid.getFluid() == fluid.getFluid())
                return r;
        return null;
    }

    public static class RecipeTransposer {
        final ItemStack input;
        final ItemStack output;
        final FluidStack fluid;
        final int energy;

        public RecipeTransposer(ItemStack input, ItemStack output, FluidStack fluid, int energy) {
            this.input = input;
            this.output = output;
            this.fluid = fluid;
            this.energy = energy;
        }

        public ItemStack getOutput() {
            return output;
        }

        public FluidStack getFluid() {
            return fluid;
        }
    }
}
