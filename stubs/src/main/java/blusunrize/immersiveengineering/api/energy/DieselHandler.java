// Stand-in for Immersive Engineering's DieselHandler: the fermenter recipes, looked up by input.
package blusunrize.immersiveengineering.api.energy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class DieselHandler {
    public static final List<FermenterRecipe> fermenterList = new ArrayList<>();

    public static FermenterRecipe findFermenterRecipe(ItemStack input) {
        if (input == null) return null;
        for (FermenterRecipe r : fermenterList)
            if (r.input.func_77973_b() == input.func_77973_b()
                && (r.input.func_77960_j() == Short.MAX_VALUE || r.input.func_77960_j() == input.func_77960_j())
                && input.field_77994_a >= r.input.field_77994_a)
                return r;
        return null;
    }

    public static class FermenterRecipe {
        public final ItemStack input;
        public final ItemStack output;
        public final FluidStack fluid;

        public FermenterRecipe(ItemStack input, ItemStack output, FluidStack fluid) {
            this.input = input;
            this.output = output;
            this.fluid = fluid;
        }
    }
}
