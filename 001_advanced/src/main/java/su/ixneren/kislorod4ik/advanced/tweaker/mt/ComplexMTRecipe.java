package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

/**
 * Complex molecular transformer recipe: several input stacks, in any order, become the output once
 * energyPerOperation EU has been put in.
 */
@Getter
@AllArgsConstructor
public class ComplexMTRecipe implements IRecipeManyInput {
    public final ItemStack[] inputStacks;
    public final ItemStack outputStack;
    public final double energyPerOperation;

    /**
     * The non-null inputs are exactly the recipe's items, in any order, each with at least the
     * recipe's amount.
     */
    public boolean isCorrect(ItemStack[] inputs) {
        return matches(inputs, true);
    }

    /**
     * The non-null inputs are exactly the recipe's items, in any order; amounts are not checked.
     */
    public boolean isCorrectWithoutStackSize(ItemStack[] inputs) {
        return matches(inputs, false);
    }

    /**
     * True when the stack is one of the recipe's inputs.
     */
    public boolean hasInput(ItemStack stack) {
        // A null stack is never an input.
        if (stack == null) return false;
        for (ItemStack input : inputStacks) {
            if (input != null && input.func_77969_a(stack)) return true;
        }
        return false;
    }

    private boolean matches(ItemStack[] inputs, boolean checkSize) {
        if (inputs == null) return false;
        int nonNull = 0;
        for (ItemStack input : inputs) {
            if (input != null) nonNull++;
        }
        // Each required item takes a different slot. Equal counts therefore mean no extra items;
        // for example, [A, null, B] matches a recipe of [B, A].
        if (nonNull != inputStacks.length) return false;

        // Marks slots already used, so two needs of the same item take two stacks.
        boolean[] used = new boolean[inputs.length];
        for (ItemStack need : inputStacks) {
            boolean found = false;
            for (int i = 0; i < inputs.length; i++) {
                ItemStack has = inputs[i];
                if (used[i] || has == null || !need.func_77969_a(has)) continue;
                // A stack that is too small is skipped, and a later slot may still fit.
                if (checkSize && has.field_77994_a < need.field_77994_a) continue;
                used[i] = found = true;
                break;
            }
            if (!found) return false;
        }
        return true;
    }
}
