/*
 * Contract for a GUI that hosts imprinter widgets and reports which bee stack is currently
 * selected.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.component;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.IWidgetHost;

public interface ImprinterSelector extends IWidgetHost {

    ItemStack getImprinterSelector();
}
