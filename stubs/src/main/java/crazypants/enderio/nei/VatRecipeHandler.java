// Stand-in for EnderIO's NEI VatRecipeHandler: only its recipe class (input and result fluids) is named, as a mixin target.
package crazypants.enderio.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

public abstract class VatRecipeHandler extends TemplateRecipeHandler {
    public class InnerVatRecipe extends TemplateRecipeHandler.CachedRecipe {
        private FluidStack result;
        private FluidStack inFluid;

        @Override
        public PositionedStack getResult() {
            return null;
        }

        @Override
        public List<PositionedStack> getIngredients() {
            return super.getIngredients();
        }
    }
}
