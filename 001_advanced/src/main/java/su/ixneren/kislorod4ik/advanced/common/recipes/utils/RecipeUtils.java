/*
 * Provides the hash helpers that recipe classes use to build lookup keys. Item hashes ignore NBT.
 * fluidHashCode uses only the fluid's name, so amounts never split keys, while fluidStackHashCode
 * also mixes in the amount. Arrays of items can be hashed in order or in any order, and null
 * entries count as 0.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

@UtilityClass
public class RecipeUtils {

    public int itemStackHashCode(ItemStack stack) {
        return StackUtils.hashItemStackIgnoreNBT(stack);
    }

    public int itemStacksHashCode(ItemStack[] stacks) {
        int result = 0;
        for (ItemStack stack : stacks) {
            // The hash depends on order: [a, b] gives 31a + b while [b, a] gives 31b + a. A null
            // still shifts the later entries.
            result = 31 * result + (stack != null ? itemStackHashCode(stack) : 0);
        }
        return result;
    }

    public int fluidHashCode(Fluid fluid) {
        if (fluid != null)
            return fluid.getName().hashCode();
        return 0;
    }

    public int fluidHashCode(FluidStack fluidStack) {
        return fluidStack != null ? fluidHashCode(fluidStack.getFluid()) : 0;
    }

    public int fluidStackHashCode(FluidStack fluidStack) {
        if (fluidStack == null)
            return 0;
        // Unlike fluidHashCode, the amount counts here, so 1000 and 500 of the same fluid give
        // different hashes.
        return 31 * fluidHashCode(fluidStack.getFluid()) + fluidStack.amount;
    }

    public int itemStacksHashCodeAnyOrder(ItemStack[] stacks) {
        int result = 0;
        for (ItemStack stack : stacks) {
            // Addition is commutative, so every permutation of the same stacks gives the same sum.
            // Overflow just wraps.
            result += stack != null ? itemStackHashCode(stack) : 0;
        }
        return result;
    }

    /**
     * saveOrder picks between the ordered hash and the order-free hash.
     */
    public int itemStacksHashCode(ItemStack[] stacks, boolean saveOrder) {
        if (saveOrder)
            return itemStacksHashCode(stacks);
        return itemStacksHashCodeAnyOrder(stacks);
    }

}
