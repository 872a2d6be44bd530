/*
 * Tree imprinter variant registered under the id "tree_imprinter"; it shares the base inventory,
 * container and owner-binding logic and differs only in opening a GuiTreeImprinter on the client.
 */
package su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.GuiTreeImprinter;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;

public class ItemTreeImprinter extends ItemBaseImprinter {

    public ItemTreeImprinter() {
        super("tree_imprinter");
    }

    @SideOnly(value = Side.CLIENT)
    @Override
    protected GuiTreeImprinter createGui(ContainerImprinter container) {
        return new GuiTreeImprinter(container);
    }
}
