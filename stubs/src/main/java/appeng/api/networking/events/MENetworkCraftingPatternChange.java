// Stand-in for AE2's MENetworkCraftingPatternChange: a crafting provider's patterns changed; the grid lists them again.
package appeng.api.networking.events;

import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingProvider;

public class MENetworkCraftingPatternChange extends MENetworkEvent {
    public final ICraftingProvider provider;
    public final IGridNode node;

    public MENetworkCraftingPatternChange(ICraftingProvider provider, IGridNode node) {
        this.provider = provider;
        this.node = node;
    }
}
