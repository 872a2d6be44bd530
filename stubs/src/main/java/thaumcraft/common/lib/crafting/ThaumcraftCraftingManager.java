// Stand-in for Thaumcraft's ThaumcraftCraftingManager: reads the aspects registered for an item.
package thaumcraft.common.lib.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;

public class ThaumcraftCraftingManager {
    public static AspectList getObjectTags(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return null;
        AspectList list = ThaumcraftApi.objectTags.get(List.of(stack.func_77973_b(), stack.func_77960_j()));
        // This gives null when nothing is registered, where Thaumcraft would derive aspects from
        // recipes instead.
        if (list == null) list = ThaumcraftApi.objectTags.get(List.of(stack.func_77973_b(), (int) Short.MAX_VALUE));
        return list;
    }

    public static AspectList getBonusTags(ItemStack stack, AspectList tags) {
        return tags;
    }
}
