/*
 * A container whose single override reports that no player can ever interact with it;
 * InventoryCraftingFake uses it as the owner that InventoryCrafting requires.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerFake extends Container {

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return false;
    }

}
