/*
 * Plain recipe holding an input fluid, an output fluid, an operation time and energy per tick.
 * Lombok adds getters and constructors whose arguments follow the declared field order. No item
 * stacks are involved, so both item getters return null.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidconverter;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class FluidConverterRecipe implements IRecipe {
    public FluidStack
        inputFluid,
        outputFluid;
    public int operationTime;
    public double energyPerTick;

    @Override
    public ItemStack getInputStack() {
        return null;
    }

    @Override
    public ItemStack getOutputStack() {
        return null;
    }
}
