// Stand-in for the maker's DraconicPlus IFusionRecipe: a fusion crafting recipe.
package su.ixneren.draconicplus.common.interfaces;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface IFusionRecipe {
    ItemStack getRecipeOutput(ItemStack catalyst);

    ItemStack getRecipeCatalyst();

    List<?> getRecipeIngredients();

    int getRecipeTier();

    long getEnergyCost();
}
