/*
 * Fluid-to-fluid turbine recipe with a duration, a per-tick energy cost and a tier. Lombok gives
 * public fields, getters and both constructors, while the single-item accessors of IRecipe return
 * null.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@FieldDefaults(level = AccessLevel.PUBLIC)
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class TurbineRecipe implements IRecipe {

    FluidStack inputFluid;
    FluidStack outputFluid;

    int operationTime;
    double energyPerTick;
    int tier;

    @Override
    public ItemStack getInputStack() {
        // No item input or output exists, so callers read inputFluid and outputFluid instead.
        return null;
    }

    @Override
    public ItemStack getOutputStack() {
        return null;
    }
}
