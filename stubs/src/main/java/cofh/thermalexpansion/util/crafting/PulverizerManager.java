// Stand-in for Thermal Expansion's PulverizerManager: the pulverizer recipes.
package cofh.thermalexpansion.util.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PulverizerManager {
    public static final List<RecipePulverizer> recipes = new ArrayList<>();

    public static RecipePulverizer[] getRecipeList() {
        return recipes.toArray(new RecipePulverizer[0]);
    }

    public static class RecipePulverizer {
        final ItemStack input;
        final ItemStack primaryOutput;
        final int energy;

        public RecipePulverizer(ItemStack input, ItemStack primaryOutput, int energy) {
            this.input = input;
            this.primaryOutput = primaryOutput;
            this.energy = energy;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getPrimaryOutput() {
            return primaryOutput;
        }
    }
}
