// Stand-in for IC2's IMachineRecipeManager: a machine's recipe map.
package ic2.api.recipe;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IMachineRecipeManager {
    void addRecipe(IRecipeInput input, NBTTagCompound metadata, ItemStack... outputs);

    /** The output for the input, or null; with adjustInput the input stack is reduced by the recipe's amount. */
    RecipeOutput getOutputFor(ItemStack input, boolean adjustInput);

    Map<IRecipeInput, RecipeOutput> getRecipes();
}
