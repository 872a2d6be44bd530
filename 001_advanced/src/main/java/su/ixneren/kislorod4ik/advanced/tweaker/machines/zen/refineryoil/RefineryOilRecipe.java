/*
 * Describes a fluid-to-fluid refinery recipe with a duration and a per-tick energy cost. The
 * item-stack accessors required by IRecipeManyInput return null, because the recipe carries no
 * items.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@FieldDefaults(level = AccessLevel.PUBLIC)
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class RefineryOilRecipe implements IRecipeManyInput {

    FluidStack inputFluid;
    FluidStack outputFluid;

    int operationTime;
    double energyPerTick;

    @Override
    public ItemStack getOutputStack() {
        // Both item accessors give null, so the recipe's contents live only in inputFluid and
        // outputFluid.
        return null;
    }

    @Override
    public ItemStack[] getInputStacks() {
        return null;
    }
}
