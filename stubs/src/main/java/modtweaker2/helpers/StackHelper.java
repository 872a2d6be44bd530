// Stand-in for ModTweaker2's StackHelper: compares two stacks by item and damage (wildcard damage matches any).
package modtweaker2.helpers;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackHelper {
    public static boolean areEqual(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.func_77973_b() == b.func_77973_b() && (a.func_77960_j() == b.func_77960_j()
                || a.func_77960_j() == OreDictionary.WILDCARD_VALUE || b.func_77960_j() == OreDictionary.WILDCARD_VALUE);
    }
}
