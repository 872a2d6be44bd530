/*
 * Defines a one-to-one recipe keyed by an input item plus a fluid, whose result is a list of
 * chance-weighted drops rather than a fixed stack, so super gets a null output. The constructor
 * parses a flat script array into item and chance pairs, and generateDrop rolls each pair on its
 * own. The static and instance generateHashCode give the same value for the same item and fluid
 * type, so a lookup can build a key from raw machine contents. testWithInput then confirms the
 * item, the fluid type and, optionally, the fluid amount.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.forestry;

import ic2.core.util.StackUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import lombok.Getter;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.ZenCreator;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.RecipeOne2One;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class MechanicalApiaryRecipe extends RecipeOne2One {
    public final FluidStack fluidStack;
    @Getter
    public final List<Map.Entry<ItemStack, Float>> drop;

    @ZenCreator
    public MechanicalApiaryRecipe(ItemStack input, FluidStack fluidStack, Object[] drop) {
        super(input, null);
        this.fluidStack = fluidStack;
        // The array must alternate IItemStack and Number and have an even length, or drop[i + 1]
        // reads past the end. For example [a, 0.5, b, 1] gives two entries: a at 0.5 and b at 1.0.
        // A wrong element type throws ClassCastException.
        this.drop = new ArrayList<>(drop.length / 2);
        // drop alternates item stacks and their drop chances
        for (int i = 0; i < drop.length; i += 2)
            this.drop.add(new AbstractMap.SimpleImmutableEntry<>(
                MineTweakerMC.getItemStack((IItemStack) drop[i]),
                ((Number) drop[i + 1]).floatValue()
            ));
    }

    public void generateDrop(Random random, int multiplier, Consumer<ItemStack> consumer) {
        for (Map.Entry<ItemStack, Float> entry : drop) {
            // nextFloat returns a value in [0, 1), so a chance of 1.0 always drops and 0.25 drops
            // on about a quarter of calls. Each entry is rolled independently, so one call can
            // yield zero to all drops.
            if (random.nextFloat() <= entry.getValue()) {
                ItemStack stack = entry.getKey();
                // The count is the template's count times multiplier, e.g. 2 × 3 gives 6.
                consumer.accept(StackUtil.copyWithSize(stack, stack.field_77994_a * multiplier));
            }
        }
    }

    /**
     * Only the fluid's name enters the hash, not its amount, so a tank holding more fluid than the
     * recipe needs still maps to the same key.
     */
    public static int generateHashCode(ItemStack input, FluidStack fluidStack) {
        int hash = RecipeUtils.itemStackHashCode(input);
        hash = 31 * hash + RecipeUtils.fluidHashCode(fluidStack);
        return hash;
    }

    public boolean testWithInput(ItemStack input, FluidStack fluidStack, boolean checkAmount) {
        return testWithInput(input, checkAmount)
            && StackUtils.isFluidStackEqual(this.fluidStack, fluidStack)
            && ((!checkAmount || fluidStack.amount >= this.fluidStack.amount));
    }

    @Override
    protected int generateHashCode() {
        return generateHashCode(input, fluidStack);
    }
}
