/*
 * Base chip fabric recipe holding item inputs, lens, output, operation time and energy per tick.
 * Lombok generates the getters and an all-fields constructor whose parameter order every subclass
 * relies on.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class ChipFabricIndustrialRecipe implements IChipFabricRecipe {
    public ItemStack[] inputStacks;
    public ItemStack lensStack;
    public ItemStack outputStack;
    /**
     * Filled from the constructor argument that subclasses call tick.
     */
    public int operationTime;
    public double energyPerTick;

    // Returns a copy so the recipe's own stack is never modified
    @Override
    public ItemStack getOutputStack() {
        return outputStack.func_77946_l();
    }

    /**
     * Like the output, the lens is handed out as a copy, so callers can change the result without
     * touching the recipe.
     */
    @Override
    public ItemStack getLensStack() {
        return lensStack.func_77946_l();
    }
}
