// Stand-in for Gendustry's FluidRecipesManager: what fluid an item gives in the extractor, liquifier and mutagen producer.
package team.luxinfine.javagendustry.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class FluidRecipesManager {
    public static final Map<ItemStack, FluidStack> dna = new LinkedHashMap<>();
    public static final Map<ItemStack, FluidStack> protein = new LinkedHashMap<>();
    public static final Map<ItemStack, FluidStack> mutagen = new LinkedHashMap<>();

    private static FluidStack find(Map<ItemStack, FluidStack> map, ItemStack stack) {
        if (stack == null) return null;
        for (Map.Entry<ItemStack, FluidStack> e : map.entrySet()) {
            ItemStack in = e.getKey();
            if (in.func_77973_b() == stack.func_77973_b()
                && (in.func_77960_j() == Short.MAX_VALUE || in.func_77960_j() == stack.func_77960_j()))
                return e.getValue();
        }
        return null;
    }

    public static FluidStack getDNAFromInput(ItemStack stack, boolean simulate) {
        return find(dna, stack);
    }

    public static FluidStack getProteinFromInput(ItemStack stack, boolean simulate) {
        return find(protein, stack);
    }

    public static FluidStack getMutagenFromInput(ItemStack stack, boolean simulate) {
        return find(mutagen, stack);
    }
}
