// Stand-in for IC2's InvSlotProcessableGeneric: an input slot that looks its stack up in a machine recipe manager.
package ic2.core.block.invslot;

import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.RecipeOutput;
import ic2.core.block.TileEntityInventory;

import net.minecraft.item.ItemStack;

public class InvSlotProcessableGeneric extends InvSlotProcessable {
    public IMachineRecipeManager recipeManager;

    public InvSlotProcessableGeneric(TileEntityInventory base, String name, int oldStartIndex, int count, IMachineRecipeManager recipeManager) {
        super(base, name, oldStartIndex, count);
        this.recipeManager = recipeManager;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        ItemStack probe = stack.func_77946_l();
        probe.field_77994_a = Integer.MAX_VALUE;
        return recipeManager.getOutputFor(probe, false) != null;
    }

    @Override
    public RecipeOutput process() {
        ItemStack input = get();
        return input == null ? null : recipeManager.getOutputFor(input, false);
    }

    @Override
    public void consume() {
        ItemStack input = get();
        if (input == null) return;
        recipeManager.getOutputFor(input, true);
        if (input.field_77994_a <= 0) put(null);
    }
}
