// Stand-in for Forge's OreDictionary: ore names to registered stacks, with wildcard-aware matching.
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    /**
     * Starts empty, while Forge fills its dictionary at startup with vanilla entries such as
     * logWood and plankWood.
     */
    private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<>();
    private static final List<String> names = new ArrayList<>();

    public static void registerOre(String name, ItemStack stack) {
        // No ore registration event is posted on the Forge event bus, unlike Forge.
        getOres(name).add(stack.func_77946_l());
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item));
    }

    public static void registerOre(String name, Block block) {
        registerOre(name, new ItemStack(block));
    }

    public static ArrayList<ItemStack> getOres(String name) {
        return ores.computeIfAbsent(name, k -> {
            names.add(k);
            return new ArrayList<>();
        });
    }

    public static ArrayList<ItemStack> getOres(Integer id) {
        return getOres(getOreName(id));
    }

    public static int getOreID(String name) {
        getOres(name);
        return names.indexOf(name);
    }

    public static String getOreName(int id) {
        return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
    }

    public static String[] getOreNames() {
        return names.toArray(new String[0]);
    }

    public static int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<String, ArrayList<ItemStack>> e : ores.entrySet())
            for (ItemStack s : e.getValue()) if (itemMatches(s, stack, false)) {
                ids.add(names.indexOf(e.getKey()));
                break;
            }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null && target != null || input != null && target == null) return false;
        if (input == null) return true;
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}
