// Stand-in for AE2's ICraftingProviderHelper: where a provider adds its patterns.
package appeng.api.networking.crafting;

public interface ICraftingProviderHelper {
    void addCraftingOption(ICraftingMedium medium, ICraftingPatternDetails api);
}
