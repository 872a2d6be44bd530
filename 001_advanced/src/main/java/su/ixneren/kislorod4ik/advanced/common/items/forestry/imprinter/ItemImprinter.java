/*
 * Imprinter variant registered under the id "imprinter"; it inherits all inventory, container and
 * owner-binding behaviour from ItemBaseImprinter and supplies only a GuiImprinter for the client.
 */
package su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.GuiImprinter;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;

public class ItemImprinter extends ItemBaseImprinter {

    public ItemImprinter() {
        super("imprinter");
    }

    @SideOnly(value = Side.CLIENT)
    @Override
    protected GuiImprinter createGui(ContainerImprinter container) {
        return new GuiImprinter(container);
    }
}
