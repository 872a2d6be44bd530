/*
 * Container for the 9x9 crafting tile. The constructor lays out 82 tile slots and 36 player slots,
 * func_75145_c defers to the tile, and func_82846_b moves shift-clicked stacks between the two
 * halves.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.direCrafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The 9x9 grid (slots 0-80), the result (81), then the player's inventory, laid out on the 238x255
 * texture.
 */
public class ContainerDireCrafting extends Container {

    private final TileDireCrafting tile;

    public ContainerDireCrafting(InventoryPlayer playerInventory, TileDireCrafting tile) {
        this.tile = tile;
        for (int row = 0; row < 9; row++)
            for (int col = 0; col < 9; col++)
                func_75146_a(new Slot(tile, row * 9 + col, 8 + col * 18, 8 + row * 18));
        func_75146_a(new Slot(tile, 81, 198, 80));

        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 39 + col * 18, 174 + row * 18));
        for (int col = 0; col < 9; col++)
            func_75146_a(new Slot(playerInventory, col, 39 + col * 18, 232));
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
        // size is tile.func_70302_i_(). A tile slot's stack goes to the player range from size to
        // the end, filled from the back. A player stack goes to tile slots below size - 1, which
        // keeps the last tile slot out of reach (the result at 81 when size is 82). If nothing
        // moved, null is returned.
        if (index < size ? !func_75135_a(stack, size, field_75151_b.size(), true) : !func_75135_a(stack, 0, size - 1, false))
            return null;

        // An emptied stack clears the slot, otherwise func_75218_e is called. The copy returned
        // holds the stack as it was before the move.
        if (stack.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        return copy;
    }
}
