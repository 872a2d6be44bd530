// Stand-in for AE2's ICraftingProvider: a medium that tells the grid its patterns.
package appeng.api.networking.crafting;

public interface ICraftingProvider extends ICraftingMedium {
    void provideCrafting(ICraftingProviderHelper craftingTracker);
}
