// Stand-in for EnderIO's RecipeInput: one ingredient of a machine recipe, with its amount.
package crazypants.enderio.machine.recipe;

import net.minecraft.item.ItemStack;

public class RecipeInput {
    private final ItemStack input;

    public RecipeInput(ItemStack input) {
        this.input = input;
    }

    public ItemStack getInput() {
        return input;
    }

    public boolean isInput(ItemStack test) {
        return test != null && input != null && test.func_77973_b() == input.func_77973_b()
            && (input.func_77960_j() == Short.MAX_VALUE || test.func_77960_j() == input.func_77960_j());
    }
}
