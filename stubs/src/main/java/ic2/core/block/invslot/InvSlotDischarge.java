// Stand-in for IC2's InvSlotDischarge: a slot for electric items (and optionally redstone) that give energy to the tile.
package ic2.core.block.invslot;

import ic2.api.item.IElectricItem;
import ic2.core.block.TileEntityInventory;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class InvSlotDischarge extends InvSlot {
    public int tier;
    public boolean allowRedstoneDust;

    public InvSlotDischarge(TileEntityInventory base, int oldStartIndex, Access access, int tier, boolean allowRedstoneDust, InvSide preferredSide) {
        super(base, "discharge", oldStartIndex, access, 1, preferredSide);
        this.tier = tier;
        this.allowRedstoneDust = allowRedstoneDust;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null) return false;
        if (allowRedstoneDust && stack.func_77973_b() == Items.field_151137_ax) return true;
        // This stub accepts any electric item, whatever its tier or charge; IC2 also checks that
        // the item can discharge at this slot's tier.
        return stack.func_77973_b() instanceof IElectricItem;
    }
}
