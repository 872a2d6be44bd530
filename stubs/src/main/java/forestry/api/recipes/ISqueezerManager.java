// Stand-in for Forestry's ISqueezerManager: where mods add squeezer recipes, and the recipes added.
package forestry.api.recipes;

import java.util.Collection;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerManager {
    void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid, ItemStack remnants, int chance);

    Collection<ISqueezerRecipe> recipes();
}
