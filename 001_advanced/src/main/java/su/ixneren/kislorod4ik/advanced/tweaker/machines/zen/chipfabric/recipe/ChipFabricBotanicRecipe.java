/*
 * Chip fabric recipe that adds a mana cost to the industrial recipe's fields; the parent
 * constructor stores the shared fields, and the mana value is kept exactly as given.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

@Getter
@NoArgsConstructor
public class ChipFabricBotanicRecipe extends ChipFabricIndustrialRecipe {
    public int manaUsage;

    public ChipFabricBotanicRecipe(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int tick, double energyPerTick, int manaUsage) {
        super(inputStacks, lensStack, outputStack, tick, energyPerTick);
        this.manaUsage = manaUsage;
    }
}
