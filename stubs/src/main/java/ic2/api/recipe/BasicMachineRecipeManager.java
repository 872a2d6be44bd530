// Stand-in for IC2's BasicMachineRecipeManager: holds machine recipes and looks an input up in them.
package ic2.api.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class BasicMachineRecipeManager implements IMachineRecipeManager {
    private final Map<IRecipeInput, RecipeOutput> recipes = new LinkedHashMap<>();

    @Override
    public void addRecipe(IRecipeInput input, NBTTagCompound metadata, ItemStack... outputs) {
        recipes.put(input, new RecipeOutput(metadata, outputs));
    }

    @Override
    public RecipeOutput getOutputFor(ItemStack input, boolean adjustInput) {
        if (input == null) return null;
        for (Map.Entry<IRecipeInput, RecipeOutput> e : recipes.entrySet()) {
            IRecipeInput in = e.getKey();
            if (in.matches(input) && input.field_77994_a >= in.getAmount()) {
                if (adjustInput) input.field_77994_a -= in.getAmount();
                return e.getValue();
            }
        }
        return null;
    }

    @Override
    public Map<IRecipeInput, RecipeOutput> getRecipes() {
        return recipes;
    }
}
