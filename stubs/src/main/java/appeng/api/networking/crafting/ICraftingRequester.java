// Stand-in for AE2's (generic-stack fork) ICraftingRequester: a block that requests crafts and receives the results.
package appeng.api.networking.crafting;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionHost;
import appeng.api.storage.data.IAEStack;

import com.google.common.collect.ImmutableSet;

public interface ICraftingRequester extends IActionHost {
    ImmutableSet<ICraftingLink> getRequestedJobs();

    IAEStack<?> injectCraftedItems(ICraftingLink link, IAEStack<?> items, Actionable mode);

    void jobStateChange(ICraftingLink link);
}
