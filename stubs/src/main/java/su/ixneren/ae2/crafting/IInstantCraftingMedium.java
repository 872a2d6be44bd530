// Stand-in for the maker's AE2 fork IInstantCraftingMedium: a crafting medium that can finish crafts at once for a CPU instead of taking pushed patterns.
package su.ixneren.ae2.crafting;

import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import net.minecraft.inventory.InventoryCrafting;

public interface IInstantCraftingMedium<T> extends ICraftingMedium {
    void instantCraft(CraftingCPUCluster sourceCpu, ICraftingPatternDetails preCraft, long amount);

    boolean canInstantCraft(ICraftingPatternDetails preCraft);

    @Override
    default boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        return false;
    }

    @Override
    default boolean isBusy() {
        return false;
    }
}
