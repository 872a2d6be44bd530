// Stand-in for IC2's RecipeInputItemStack: a recipe input matching one item and damage (wildcard 32767).
package ic2.api.recipe;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputItemStack implements IRecipeInput {
    public final ItemStack input;
    public final int amount;

    public RecipeInputItemStack(ItemStack input) {
        this(input, input.field_77994_a);
    }

    public RecipeInputItemStack(ItemStack input, int amount) {
        this.input = input;
        this.amount = amount;
    }

    @Override
    public boolean matches(ItemStack subject) {
        return subject != null && subject.func_77973_b() == input.func_77973_b()
            && (subject.func_77960_j() == input.func_77960_j() || input.func_77960_j() == 32767);
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public List<ItemStack> getInputs() {
        return Collections.singletonList(input);
    }
}
