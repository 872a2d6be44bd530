// Stand-in for IC2's ElectricItem: the manager that keeps an electric item's charge in its NBT ("charge").
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ElectricItem {
    public static IElectricItemManager manager = new IElectricItemManager() {
        private NBTTagCompound tag(ItemStack stack) {
            if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
            return stack.func_77978_p();
        }

        @Override
        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
            if (stack == null || !(stack.func_77973_b() instanceof IElectricItem item) || item.getTier(stack) > tier) return 0;
            if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit(stack));
            double charge = getCharge(stack);
            double add = Math.max(0, Math.min(amount, item.getMaxCharge(stack) - charge));
            if (!simulate) tag(stack).func_74780_a("charge", charge + add);
            return add;
        }

        @Override
        public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
            if (stack == null || !(stack.func_77973_b() instanceof IElectricItem item) || item.getTier(stack) > tier) return 0;
            if (externally && !item.canProvideEnergy(stack)) return 0;
            if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit(stack));
            double charge = getCharge(stack);
            double take = Math.max(0, Math.min(amount, charge));
            if (!simulate) tag(stack).func_74780_a("charge", charge - take);
            return take;
        }

        @Override
        public double getCharge(ItemStack stack) {
            return stack == null || stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74769_h("charge");
        }

        @Override
        public boolean canUse(ItemStack stack, double amount) {
            return getCharge(stack) >= amount;
        }

        @Override
        public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
            // The entity argument is ignored: only the stack's own charge is spent, whereas IC2
            // first tops the stack up from the entity's worn electric armour.
            if (!canUse(stack, amount)) return false;
            discharge(stack, amount, Integer.MAX_VALUE, true, false, false);
            return true;
        }

        @Override
        public String getToolTip(ItemStack stack) {
            double max = stack.func_77973_b() instanceof IElectricItem item ? item.getMaxCharge(stack) : 0;
            return (long) getCharge(stack) + "/" + (long) max + " EU";
        }
    };

    private ElectricItem() {}
}
