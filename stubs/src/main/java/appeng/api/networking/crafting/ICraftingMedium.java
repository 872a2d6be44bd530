// Stand-in for AE2's ICraftingMedium: something patterns are pushed into.
package appeng.api.networking.crafting;

import net.minecraft.inventory.InventoryCrafting;

public interface ICraftingMedium {
    boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table);

    boolean isBusy();
}
