// Stand-in for Forestry's ICarpenterManager: where mods add carpenter recipes (shaped materials), and the recipes added.
package forestry.api.recipes;

import java.util.Collection;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ICarpenterManager {
    void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object... materials);

    Collection<ICarpenterRecipe> recipes();
}
