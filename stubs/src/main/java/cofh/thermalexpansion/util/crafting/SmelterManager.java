// Stand-in for Thermal Expansion's SmelterManager: the induction smelter recipes (two inputs).
package cofh.thermalexpansion.util.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class SmelterManager {
    public static final List<RecipeSmelter> recipes = new ArrayList<>();

    public static RecipeSmelter[] getRecipeList() {
        return recipes.toArray(new RecipeSmelter[0]);
    }

    public static class RecipeSmelter {
        final ItemStack primaryInput;
        final ItemStack secondaryInput;
        final ItemStack primaryOutput;
        final int energy;

        public RecipeSmelter(ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, int energy) {
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
            this.primaryOutput = primaryOutput;
            this.energy = energy;
        }

        public ItemStack getPrimaryInput() {
            return primaryInput;
        }

        public ItemStack getSecondaryInput() {
            return secondaryInput;
        }

        public ItemStack getPrimaryOutput() {
            return primaryOutput;
        }
    }
}
