// Stand-in for Forestry's PluginStorage: holds the crate item.
package forestry.plugins;

import net.minecraft.item.Item;

public class PluginStorage {
    public static final Items items = new Items();

    public static class Items {
        public final Item crate = new Item();
    }
}
