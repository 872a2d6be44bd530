/*
 * Holds one Advanced Vat recipe: an input fluid plus item stacks turned into an output fluid over
 * operationTime ticks at energyPerTick. Lombok supplies the getters and a no-argument constructor,
 * and the fields stay public.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@NoArgsConstructor
@Getter
public class AdvancedVatRecipe implements IRecipeManyInput {
    public int operationTime;
    public FluidStack inputFluid;
    public double energyPerTick;
    public ItemStack[] inputStacks;
    public FluidStack outputFluid;

    /**
     * Stores the stacks and the array reference as passed, with no copy, so later changes to the
     * caller's array show up in the recipe.
     */
    public AdvancedVatRecipe(int operationTime, double energyPerTick, FluidStack inputFluid, ItemStack[] inputStacks, FluidStack outputFluid) {
        this.operationTime = operationTime;
        this.energyPerTick = energyPerTick;
        this.inputFluid = inputFluid;
        this.inputStacks = inputStacks;
        this.outputFluid = outputFluid;
    }

    @Override
    public ItemStack getOutputStack() {
        return null;
    }
}
