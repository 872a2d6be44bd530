// Stand-in for Forestry's CentrifugeRecipeManager: keeps the centrifuge recipes added.
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import forestry.api.recipes.ICentrifugeManager;
import forestry.api.recipes.ICentrifugeRecipe;

public class CentrifugeRecipeManager implements ICentrifugeManager {
    private final List<ICentrifugeRecipe> recipes = new ArrayList<>();

    public void addRecipe(int timePerItem, ItemStack resource, Map<ItemStack, Float> products) {
        Map<ItemStack, Float> kept = new LinkedHashMap<>(products);
        recipes.add(new ICentrifugeRecipe() {
            public ItemStack getInput() { return resource; }
            public int getProcessingTime() { return timePerItem; }
            public Map<ItemStack, Float> getAllProducts() { return kept; }
        });
    }

    public Collection<ICentrifugeRecipe> recipes() {
        return recipes;
    }
}
