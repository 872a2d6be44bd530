// Stand-in for AE2's UpgradesHelper: how many speed units an upgrade card gives (AE2's cards are absent here, so none).
package appeng.util;

import net.minecraft.item.ItemStack;

public final class UpgradesHelper {
    public static int getSpeedUnits(ItemStack stack) {
        return 0;
    }
}
