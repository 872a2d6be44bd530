// Stand-in for Avaritia's CompressorRecipe: compresses a number of one input into an output.
package fox.spiteful.avaritia.crafting;

import net.minecraft.item.ItemStack;

public class CompressorRecipe {
    private final ItemStack product;
    private final int cost;
    private final ItemStack input;

    public CompressorRecipe(ItemStack output, int amount, ItemStack ingredient) {
        this.product = output;
        this.cost = amount;
        this.input = ingredient;
    }

    public boolean validInput(ItemStack stack) {
        return stack != null && input != null && input.func_77973_b() == stack.func_77973_b()
            && (input.func_77960_j() == Short.MAX_VALUE || input.func_77960_j() == stack.func_77960_j());
    }

    public ItemStack getOutput() {
        return product.func_77946_l();
    }

    public int getCost() {
        return cost;
    }
}
