// Stand-in for Forestry's PluginArboriculture: holds the sapling item.
package forestry.plugins;

import forestry.arboriculture.items.ItemGermlingGE;

public class PluginArboriculture {
    public static final Items items = new Items();

    public static class Items {
        public final ItemGermlingGE sapling = new ItemGermlingGE();
    }
}
