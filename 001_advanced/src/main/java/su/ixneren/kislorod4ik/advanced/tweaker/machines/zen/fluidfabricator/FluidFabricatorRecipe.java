/*
 * Recipe that turns one item stack into an output fluid, with a heating value. Lombok generates
 * getters, including the one for the input stack, and constructors that follow the field order.
 * isCorrectInput tests a slot group against the input item.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator;

import ic2.core.block.invslot.InvSlot;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class FluidFabricatorRecipe implements IRecipe {
    public ItemStack inputStack;
    public FluidStack outputFluid;
    public int heating;

    @Override
    public ItemStack getOutputStack() {
        return null;
    }

    /**
     * Returns true at the first non-null slot stack that func_77969_a accepts and whose
     * field_77994_a is at least the recipe's. For example, when 4 is needed, a slot holding 3
     * fails and one holding 5 passes. Counts in separate slots are not added together, and an
     * empty slot group gives false.
     */
    public boolean isCorrectInput(InvSlot inputStacks) {
        ItemStack has = inputStack;
        for(int i = 0; i < inputStacks.size(); i++) {
            ItemStack stackInSlot = inputStacks.get(i);
            if(stackInSlot!= null && has.func_77969_a(stackInSlot)) {
                if(stackInSlot.field_77994_a >= has.field_77994_a) {
                    return true;
                }
            }
        }
        return false;
    }
}
