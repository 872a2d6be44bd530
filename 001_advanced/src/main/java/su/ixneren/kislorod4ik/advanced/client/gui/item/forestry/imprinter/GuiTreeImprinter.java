/*
 * Tree variant of the imprinter screen: it fills the shared list with the creative variants of
 * Forestry's sapling item, sorted by display name, and keeps all search, scroll and give logic
 * from the base screen.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter;

import forestry.plugins.PluginArboriculture;

import java.util.Comparator;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;

public class GuiTreeImprinter extends GuiBaseImprinter {
    public GuiTreeImprinter(ContainerImprinter container) {
        super(container);
    }

    @Override
    protected void fillImprinterStacks() {
        // Filled only once, since initSettings calls this on every re-init of the screen.
        if (imprinterStacks.isEmpty()) {
            PluginArboriculture.items.sapling.addCreativeItems(imprinterStacks, false);
            imprinterStacks.sort(Comparator.comparing(ItemStack::func_82833_r));
        }
    }
}
