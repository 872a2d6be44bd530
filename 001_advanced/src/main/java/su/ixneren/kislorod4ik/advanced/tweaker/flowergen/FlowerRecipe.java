/*
 * Adapts a FlowerGenDrop table to the IRecipe shape: the input is always a single stack of
 * Blocks.field_150346_d, and each output request draws a fresh random drop from the table.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.flowergen;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class FlowerRecipe implements IRecipe {
    public final ItemStack inputStack = new ItemStack(Blocks.field_150346_d, 1);
    private final FlowerGenDrop drop;
    /**
     * A single Random shared by every FlowerRecipe.
     */
    private static final Random rand = new Random();

    public FlowerRecipe(FlowerGenDrop drop) {
        this.drop = drop;
    }

    @Override
    public ItemStack getOutputStack() {
        // Can return null while the table is empty or has not been recalculated since its last
        // size change.
        return drop.generate(rand);
    }

    @Override
    public ItemStack getInputStack() {
        return inputStack;
    }
}
