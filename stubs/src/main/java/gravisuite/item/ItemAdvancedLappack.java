// Stand-in for GraviSuite's ItemAdvancedLappack: reads a lappack's charge from its NBT.
package gravisuite.item;

import net.minecraft.item.ItemStack;

public class ItemAdvancedLappack {
    public static int getCharge(ItemStack stack) {
        return (int) ItemGraviChestPlate.tag(stack).func_74769_h("charge");
    }
}
