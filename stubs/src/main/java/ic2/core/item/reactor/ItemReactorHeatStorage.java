// Stand-in for IC2's ItemReactorHeatStorage: coolant cells keeping their heat as custom damage in NBT.
package ic2.core.item.reactor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemReactorHeatStorage extends Item {
    public int getCustomDamage(ItemStack stack) {
        return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("advDmg");
    }
}
