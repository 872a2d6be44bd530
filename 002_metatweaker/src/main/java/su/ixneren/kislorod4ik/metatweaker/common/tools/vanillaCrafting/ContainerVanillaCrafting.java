/*
 * Container for the 3x3 crafting tile. The constructor lays out 10 tile slots and 36 player slots,
 * func_75145_c asks the tile, and func_82846_b moves shift-clicked stacks between the tile half
 * and the player half.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The 3x3 grid (slots 0-8), the result (9), then the player's inventory, laid out on the 175x165
 * texture.
 */
public class ContainerVanillaCrafting extends Container {

    private final TileVanillaCrafting tile;

    public ContainerVanillaCrafting(InventoryPlayer playerInventory, TileVanillaCrafting tile) {
        this.tile = tile;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                func_75146_a(new Slot(tile, row * 3 + col, 30 + col * 18, 17 + row * 18));
        func_75146_a(new Slot(tile, 9, 124, 35));

        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tile.func_70300_a(player);
    }

    /**
     * Shift-click moves a tile stack into the player's inventory, and a player stack into the grid.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;

        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        int size = tile.func_70302_i_();
        // size is tile.func_70302_i_(). A tile stack goes to the player slots from size to the
        // end, filled from the back. A player stack goes to tile slots below size - 1, so with a
        // size of 10 only grid slots 0-8 can take it, never the result. If nothing moved, null is
        // returned.
        if (index < size ? !func_75135_a(stack, size, field_75151_b.size(), true) : !func_75135_a(stack, 0, size - 1, false))
            return null;

        // An emptied stack clears the slot, otherwise func_75218_e is called. The copy returned
        // holds the stack as it was before the move.
        if (stack.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        return copy;
    }
}
