/*
 * Chip fabric recipe that adds a blood cost to the industrial recipe; the shared fields go to the
 * parent constructor in its order, and the blood value is stored unchanged.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

@Getter
@NoArgsConstructor
public class ChipFabricDemonicRecipe extends ChipFabricIndustrialRecipe {
    public int bloodUsage;

    public ChipFabricDemonicRecipe(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int tick, double energyPerTick, int bloodUsage) {
        super(inputStacks, lensStack, outputStack, tick, energyPerTick);
        this.bloodUsage = bloodUsage;
    }
}
