// Stand-in for Minecraft's ContainerPlayer: the player's own inventory container (main and armour slots).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public boolean field_75180_g;
    private final EntityPlayer thePlayer;

    public ContainerPlayer(InventoryPlayer inv, boolean local, EntityPlayer player) {
        this.field_75180_g = local;
        this.thePlayer = player;
        // Unlike Minecraft, no crafting grid or result slot comes first, and these armour slots
        // accept any item.
        for (int i = 0; i < 4; i++) func_75146_a(new Slot(inv, inv.func_70302_i_() - 1 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) func_75146_a(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) func_75146_a(new Slot(inv, col, 8 + col * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
