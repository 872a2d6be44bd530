/*
 * Checks whether the stack's field_151002_e equals the Item that Item.func_150898_a returns for
 * Blocks.field_150346_d; the stack must not be null.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.utils;

import lombok.experimental.UtilityClass;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@UtilityClass
public class ForestryUtils {
    public boolean isImplant(ItemStack stack) {
        return stack.field_151002_e.equals(Item.func_150898_a(Blocks.field_150346_d));
    }
}
