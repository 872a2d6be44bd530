// Stand-in for the maker's AE2 fork AE2StackInteractionUtils: the non-item content (fluid, ...) of a filled container item.
package su.ixneren.ae2.misc;

import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import net.minecraft.item.ItemStack;

public class AE2StackInteractionUtils {
    public static IAEStack<?> getFilled(ItemStack stack) {
        IAEStack<?> held = AEStackInteractionRegistry.getStackFromItem(stack);
        return held instanceof IAEItemStack ? null : held;
    }
}
