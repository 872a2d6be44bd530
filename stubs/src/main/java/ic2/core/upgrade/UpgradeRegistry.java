// Stand-in for IC2's UpgradeRegistry: holds the registered upgrade stacks.
package ic2.core.upgrade;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class UpgradeRegistry {
    private static final List<ItemStack> upgrades = new ArrayList<>();

    public static ItemStack register(ItemStack stack) {
        upgrades.add(stack);
        return stack;
    }

    public static Iterable<ItemStack> getUpgrades() {
        return upgrades;
    }
}
