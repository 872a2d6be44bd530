// Stand-in for the maker's AE2 fork IInstantCraftingMedium: a crafting provider that can finish crafts at once for a CPU.
package su.ixneren.ae2.crafting;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.me.cluster.implementations.CraftingCPUCluster;

public interface IInstantCraftingMedium<T> {
    void instantCraft(CraftingCPUCluster sourceCpu, ICraftingPatternDetails preCraft, long amount);

    boolean canInstantCraft(ICraftingPatternDetails preCraft);
}
