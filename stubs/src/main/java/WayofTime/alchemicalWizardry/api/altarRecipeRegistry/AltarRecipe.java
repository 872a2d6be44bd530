// Stand-in for Blood Magic's AltarRecipe: the item put on the altar and what it becomes.
package WayofTime.alchemicalWizardry.api.altarRecipeRegistry;

import net.minecraft.item.ItemStack;

public class AltarRecipe {
    public int minTier;
    public int liquidRequired;
    public boolean useTag;
    public ItemStack requiredItem;
    public ItemStack result;

    public AltarRecipe(ItemStack result, ItemStack requiredItem, int minTier, int liquidRequired, boolean useTag) {
        this.result = result;
        this.requiredItem = requiredItem;
        this.minTier = minTier;
        this.liquidRequired = liquidRequired;
        this.useTag = useTag;
    }
}
