package su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@Getter
@AllArgsConstructor
public class BotaniaTerraPlateRecipe implements IRecipeManyInput {
    public ItemStack[] inputStacks;
    public ItemStack outputStack;
    public int mana;

    // Each given stack consumes at most one matching recipe input; true once all recipe inputs are consumed
    public boolean matched(ItemStack[] inputStacks) {
        // Inputs that are the same ItemStack instance each keep their own entry in the list.
        List<ItemStack> left = new ArrayList<>(Arrays.asList(getInputStacks()));

        nextStack:
        for (ItemStack stack : inputStacks) {
            if (stack == null)
                continue;
            for (ItemStack has : left)
                if (has.func_77969_a(stack)) {
                    // Leaving the loop right after removing keeps the list iteration from failing
                    // with a concurrent modification error.
                    left.remove(has);
                    continue nextStack;
                }
        }

        return left.isEmpty();
    }

}
