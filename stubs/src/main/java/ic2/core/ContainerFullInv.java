// Stand-in for IC2's ContainerFullInv: a ContainerBase that adds the player's inventory and hotbar when given a height.
package ic2.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public abstract class ContainerFullInv<T extends IInventory> extends ContainerBase<T> {
    public ContainerFullInv(EntityPlayer player, T base, int height) {
        super(base);
        if (height <= 0) return;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, 8 + col * 18, height - 82 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, height - 24));
        }
    }
}
