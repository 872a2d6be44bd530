/*
 * Recipe for the fusion reactor: an input fluid plus an input item become an output fluid plus an
 * output item, over an operation time at a given energy per tick. Lombok supplies the remaining
 * getters and constructors in field order. The output getters hand out copies, and isCorrectInput
 * checks a slot group for the input item.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor;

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
public class FusionReactorRecipe implements IRecipe {
    public FluidStack inputFluid;
    public ItemStack inputStack;

    public FluidStack outputFluid;
    public ItemStack outputStack;

    public int operationTime;
    public double energyPerTick;

    /**
     * Written by hand, so Lombok skips this getter. It returns func_77946_l of the stored stack
     * instead of the stored stack itself.
     */
    @Override
    public ItemStack getOutputStack() {
        return this.outputStack.func_77946_l();
    }

    /**
     * Returns a new FluidStack each time, so a caller changing the amount leaves the recipe
     * untouched.
     */
    public FluidStack getOutputFluid() {
        return this.outputFluid.copy();
    }

    /**
     * Scans the slots in order for a non-null stack that func_77969_a matches and whose
     * field_77994_a is at least the recipe's. For example, needing 2, a slot with 2 passes. Only a
     * single slot must hold enough, and the input fluid is not checked here.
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
