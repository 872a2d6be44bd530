// Stand-in for Forestry's ICentrifugeRecipe: one input spun into products, each with its chance, in a given time.
package forestry.api.recipes;

import java.util.Map;

import net.minecraft.item.ItemStack;

public interface ICentrifugeRecipe {
    ItemStack getInput();

    int getProcessingTime();

    Map<ItemStack, Float> getAllProducts();
}
