// Stand-in for IC2's InvSlotProcessable: an input slot group whose subclass says what it accepts and how it processes.
package ic2.core.block.invslot;

import ic2.api.recipe.RecipeOutput;
import ic2.core.block.TileEntityInventory;

import net.minecraft.item.ItemStack;

public abstract class InvSlotProcessable extends InvSlot {
    public InvSlotProcessable(TileEntityInventory base, String name, int oldStartIndex, int count) {
        super(base, name, oldStartIndex, Access.I, count, InvSide.TOP);
    }

    @Override
    public abstract boolean accepts(ItemStack stack);

    public abstract RecipeOutput process();

    public abstract void consume();
}
