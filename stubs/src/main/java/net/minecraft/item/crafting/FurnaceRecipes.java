// Stand-in for Minecraft's FurnaceRecipes: smelting input to output (damage 32767 = any) with experience.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

import java.util.HashMap;
import java.util.Map;

public class FurnaceRecipes {
    /**
     * The stub starts with no smelting recipes, while Minecraft's FurnaceRecipes registers the
     * vanilla ones, such as ores to ingots and sand to glass, when it is built.
     */
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new HashMap<>();
    private final Map<ItemStack, Float> experienceList = new HashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    public void func_151394_a(ItemStack input, ItemStack output, float xp) {
        smeltingList.put(input, output);
        experienceList.put(output, xp);
    }

    private static boolean matches(ItemStack want, ItemStack have) {
        return want.func_77973_b() == have.func_77973_b() && (want.func_77960_j() == 32767 || want.func_77960_j() == have.func_77960_j());
    }

    public ItemStack func_151395_a(ItemStack input) {
        if (input == null) return null;
        for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) if (matches(e.getKey(), input)) return e.getValue();
        return null;
    }

    public float func_151398_b(ItemStack output) {
        for (Map.Entry<ItemStack, Float> e : experienceList.entrySet()) if (matches(e.getKey(), output)) return e.getValue();
        return 0.0F;
    }

    public Map func_77599_b() {
        return smeltingList;
    }
}
