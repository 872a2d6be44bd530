/*
 * Two weighted drop tables, one per enum constant, each holding stack-weight pairs. After entries
 * change, recalculate sorts them by descending weight and builds running sums. generate then draws
 * a value in 1..totalWeight and picks an entry via RandomUtils.lowerBound over those sums. Until
 * recalculate runs again after a size change, generate returns null.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.flowergen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.RequiredArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.RandomUtils;

public enum FlowerGenDrop {
    VANILLA, BOTANIA;

    public final List<Data> drop = new ArrayList<>();
    private int totalWeight;
    /**
     * prefixSum[i] is the total weight of entries 0..i after sorting; for example, weights 2, 5, 3
     * sort to 5, 3, 2, giving [5, 8, 10] and totalWeight 10.
     */
    private int[] prefixSum = new int[0];

    public void add(ItemStack stack, int weight) {
        drop.add(Data.of(stack, weight));
    }

    public void remove(ItemStack stack) {
        // Removes every entry whose stack matches under func_77969_a, not just one.
        drop.removeIf(data -> data.stack.func_77969_a(stack));
    }

    public void recalculate() {
        totalWeight = 0;
        prefixSum = new int[drop.size()];

        // The sort reorders drop itself, so the prefixSum indexes built next line up with the
        // sorted list.
        drop.sort((o1, o2) -> Integer.compare(o2.weight, o1.weight));

        for (int i = 0; i < drop.size(); i++) {
            totalWeight += drop.get(i).weight;
            prefixSum[i] = totalWeight;
        }
    }

    public ItemStack generate(Random rand) {
        // Not recalculated since the last change
        if (totalWeight < 1 || drop.isEmpty() || prefixSum.length != drop.size()) return null;
        return drop.get(
            RandomUtils.lowerBound(
                prefixSum,
                rand.nextInt(totalWeight) + 1
            )
        ).stack;
    }

    @RequiredArgsConstructor(staticName = "of")
    public static class Data {
        public final ItemStack stack;
        public final int weight;
    }
}
