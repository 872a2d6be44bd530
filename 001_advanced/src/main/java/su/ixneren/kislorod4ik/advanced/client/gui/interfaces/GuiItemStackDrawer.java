/*
 * Lets other code draw a labelled item stack through whichever screen implements it.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.interfaces;

import net.minecraft.item.ItemStack;

public interface GuiItemStackDrawer {

    void drawMetaItemStack(ItemStack stack, int x, int y, String sign);

}
