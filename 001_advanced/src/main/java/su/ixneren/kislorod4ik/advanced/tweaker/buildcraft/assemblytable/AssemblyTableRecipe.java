package su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable;

import java.util.Arrays;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

/**
 * Immutable rule for the MetaAdvanced Assembly Table.
 */
@Getter
public class AssemblyTableRecipe implements IRecipeManyInput {
    /**
     * Stored inputs keep every accepted alternative for each slot.
     */
    public final ItemStack[][] inputs;
    public final ItemStack outputStack;
    public final double energy;
    /**
     * Generated once from recipe content, not list position.
     */
    public final String id;

    /**
     * @param inputs alternatives for every input slot
     * @param outputStack recipe result
     * @param energy execution energy
     */
    public AssemblyTableRecipe(ItemStack[][] inputs, ItemStack outputStack, double energy) {
        this.inputs = inputs;
        this.outputStack = outputStack;
        this.energy = energy;
        // The id depends only on the output's text form, the deep text of all inputs and the
        // energy, so two recipes with equal content get equal ids and the registry treats the
        // second as a duplicate.
        id = outputStack + "#" + Integer.toHexString((Arrays.deepToString(inputs) + energy).hashCode());
    }

    @Override
    public ItemStack getOutputStack() {
        // Callers receive detached copies to avoid shared mutable state.
        return outputStack.func_77946_l();
    }

    @Override
    public ItemStack[] getInputStacks() {
        // One entry per slot; an empty inputs array yields an empty result, and a slot with no
        // alternatives would throw here.
        ItemStack[] stacks = new ItemStack[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            // Converters need a representative stack per slot, not every wildcard example.
            stacks[i] = inputs[i][0];
        }
        return stacks;
    }

    /** Checks whether the candidate matches at least one alternative in any slot. */
    public boolean accepts(ItemStack candidate) {
        // True as soon as any slot accepts the candidate, so a stack fitting one slot counts as
        // accepted for the whole recipe.
        for (ItemStack[] slotAlternatives : inputs) {
            if (matchesAny(slotAlternatives, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first equivalent alternative; an empty alternatives array never matches.
     */
    private static boolean matchesAny(ItemStack[] alternatives, ItemStack candidate) {
        for (ItemStack alternative : alternatives) {
            if (StackUtils.isCraftingEquivalent(alternative, candidate)) {
                return true;
            }
        }
        return false;
    }
}
