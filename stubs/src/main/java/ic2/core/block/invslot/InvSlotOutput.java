// Stand-in for IC2's InvSlotOutput: an output slot group that merges added stacks into free room.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;

public class InvSlotOutput extends InvSlot {
    public InvSlotOutput(TileEntityInventory base, String name, int oldStartIndex, int count) {
        super(base, name, oldStartIndex, Access.O, count, InvSide.BOTTOM);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return false;
    }

    public int add(List<ItemStack> stacks) {
        return add(stacks, false);
    }

    public int add(ItemStack stack) {
        return add(Collections.singletonList(stack), false);
    }

    public boolean canAdd(List<ItemStack> stacks) {
        return add(stacks, true) == 0;
    }

    public boolean canAdd(ItemStack stack) {
        return canAdd(Collections.singletonList(stack));
    }

    /** Adds the stacks (or only counts when simulating); returns how many items found no room. */
    private int add(List<ItemStack> stacks, boolean simulate) {
        if (simulate) backup();
        int left = 0;
        for (ItemStack stack : stacks) {
            if (stack == null) continue;
            int amount = stack.field_77994_a;
            for (int pass = 0; pass < 2 && amount > 0; pass++) {
                for (int i = 0; i < size() && amount > 0; i++) {
                    ItemStack here = get(i);
                    int limit = Math.min(getStackSizeLimit(), stack.func_77976_d());
                    if (pass == 0 && here != null && here.func_77969_a(stack) && Objects.equals(here.func_77978_p(), stack.func_77978_p())) {
                        int move = Math.min(amount, limit - here.field_77994_a);
                        if (move > 0) {
                            here.field_77994_a += move;
                            amount -= move;
                        }
                    } else if (pass == 1 && here == null) {
                        int move = Math.min(amount, limit);
                        ItemStack put = stack.func_77946_l();
                        put.field_77994_a = move;
                        putQuietly(i, put);
                        amount -= move;
                    }
                }
            }
            left += amount;
        }
        if (simulate) {
            restore();
        } else {
            onChanged();
        }
        return left;
    }
}
