// Stand-in for Forestry's ICentrifugeManager: where mods add centrifuge recipes, and the recipes added.
package forestry.api.recipes;

import java.util.Collection;
import java.util.Map;

import net.minecraft.item.ItemStack;

public interface ICentrifugeManager {
    void addRecipe(int timePerItem, ItemStack resource, Map<ItemStack, Float> products);

    Collection<ICentrifugeRecipe> recipes();
}
