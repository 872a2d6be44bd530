// Stand-in for IC2's StackUtil: stack copy-with-size and NBT helpers.
package ic2.core.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class StackUtil {
    public static ItemStack copyWithSize(ItemStack stack, int size) {
        ItemStack ret = stack.func_77946_l();
        ret.field_77994_a = size;
        return ret;
    }

    public static NBTTagCompound getOrCreateNbtData(ItemStack stack) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    public static class AdjacentInv {
    }
}
