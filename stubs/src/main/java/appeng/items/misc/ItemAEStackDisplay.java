// Stand-in for the AE2 fork's ItemAEStackDisplay: an item that shows a non-item AE stack, kept in its NBT under "AEStack".
package appeng.items.misc;

import appeng.api.storage.data.IAEStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemAEStackDisplay extends Item {
    public static final ItemAEStackDisplay INSTANCE = new ItemAEStackDisplay();

    static {
        Item.field_150901_e.add("appliedenergistics2:item.ItemAEStackDisplay", INSTANCE);
    }

    public static boolean isDisplayStack(ItemStack stack) {
        return stack != null && stack.func_77973_b() == INSTANCE && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("AEStack");
    }

    public static IAEStack<?> getSerializedStack(ItemStack stack) {
        return isDisplayStack(stack) ? IAEStack.fromNBTGeneric(stack.func_77978_p().func_74775_l("AEStack")) : null;
    }
}
