// Stand-in for FML's IFuelHandler: gives an item's furnace burn time.
package cpw.mods.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler {
    int getBurnTime(ItemStack fuel);
}
