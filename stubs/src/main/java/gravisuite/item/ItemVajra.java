// Stand-in for GraviSuite's ItemVajra: electric mining tool with a charge cap, transfer limit and tool mode in NBT.
package gravisuite.item;

import ic2.api.item.IElectricItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemVajra extends Item implements IElectricItem {
    private int maxCharge = 3000000;
    private int transferLimit = 60000;

    public ItemVajra(Item.ToolMaterial material) {
        func_77625_d(1);
    }

    public double getMaxCharge(ItemStack stack) {
        return maxCharge;
    }

    public double getTransferLimit(ItemStack stack) {
        return transferLimit;
    }

    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    public Item getChargedItem(ItemStack stack) {
        return this;
    }

    public Item getEmptyItem(ItemStack stack) {
        return this;
    }

    public int getTier(ItemStack stack) {
        return 3;
    }

    public void saveToolMode(ItemStack stack, int toolMode) {
        ItemGraviChestPlate.tag(stack).func_74768_a("toolMode", toolMode);
    }
}
