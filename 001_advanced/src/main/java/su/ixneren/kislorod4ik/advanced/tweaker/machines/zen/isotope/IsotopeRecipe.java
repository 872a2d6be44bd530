/*
 * Holds one isotope recipe: several input stacks, one output stack, a duration and a per-tick
 * energy cost. Lombok makes the fields public and adds getters plus an empty and an all-fields
 * constructor.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope;

import ic2.core.block.invslot.InvSlot;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@FieldDefaults(level = AccessLevel.PUBLIC)
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class IsotopeRecipe implements IRecipeManyInput {

    ItemStack[] inputStacks;
    ItemStack outputStack;
    int operationTime;
    double energyPerTick;

    @Override
    public ItemStack getOutputStack() {
        // Returns the result of func_77946_l on the stored stack rather than the field reference
        // itself.
        return outputStack.func_77946_l();
    }

    public boolean isCorrectInput(InvSlot inputInvSlot) {
        // A null or empty slot is rejected here, so StackUtils.containsSets never sees either
        // case.
        if(inputInvSlot == null || inputInvSlot.isEmpty()) {
            return false;
        }
        return StackUtils.containsSets(getInputStacks(), inputInvSlot, false);
    }
}
