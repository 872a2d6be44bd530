// Stand-in for IC2's IFuelValueProvider: how long an item burns.
package ic2.api.info;

import net.minecraft.item.ItemStack;

public interface IFuelValueProvider {
    int getFuelValue(ItemStack stack, boolean allowLava);
}
