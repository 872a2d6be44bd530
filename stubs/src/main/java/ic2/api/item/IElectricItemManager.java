// Stand-in for IC2's IElectricItemManager: charges, discharges and reads EU of electric item stacks.
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IElectricItemManager {
    double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate);

    double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate);

    double getCharge(ItemStack stack);

    boolean canUse(ItemStack stack, double amount);

    boolean use(ItemStack stack, double amount, EntityLivingBase entity);

    String getToolTip(ItemStack stack);
}
