/*
 * Chip fabric recipe that adds one input fluid to the industrial recipe's items, lens, output,
 * time and energy; its constructor takes the fluid second, right after the item inputs.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

@Getter
@NoArgsConstructor
public class ChipFabricForestryRecipe extends ChipFabricIndustrialRecipe {
    public FluidStack inputFluid;

    public ChipFabricForestryRecipe(ItemStack[] inputStacks, FluidStack inputFluid, ItemStack lensStack, ItemStack outputStack, int tick, double energyPerTick) {
        super(inputStacks, lensStack, outputStack, tick, energyPerTick);
        this.inputFluid = inputFluid;
    }
}
