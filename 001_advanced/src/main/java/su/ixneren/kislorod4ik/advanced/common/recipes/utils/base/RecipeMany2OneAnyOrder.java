package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.ZenCreator;

/**
 * Matches when every required stack is covered by some candidate stack, in any order.
 */
public class RecipeMany2OneAnyOrder extends RecipeMany2One {

    @ZenCreator
    public RecipeMany2OneAnyOrder(ItemStack[] input, ItemStack output) {
        super(input, output, false);
    }

    @Override
    public boolean testWithInput(ItemStack[] input, boolean checkAmount) {
        // A list copy is used so each required stack can be matched at most once, and a stack
        // that stands in the inputs several times is required that many times.
        List<ItemStack> left = new ArrayList<>(Arrays.asList(getInput()));
        for (ItemStack candidate : input) {
            // Empty slots are skipped; extra candidate stacks never cause a failure.
            if(candidate == null) continue;
            for (ItemStack has : left) {
                if(has.func_77969_a(candidate) && (!checkAmount || candidate.field_77994_a >= has.field_77994_a)) {
                    left.remove(has);
                    break;
                }
            }
        }
        // True only when every required stack found a match.
        return left.isEmpty();
    }
}
