// Stand-in for Forestry's PluginApiculture: holds the bee items.
package forestry.plugins;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.items.ItemBeeGE;

public class PluginApiculture {
    public static final Items items = new Items();

    public static class Items {
        public final ItemBeeGE beeDroneGE = new ItemBeeGE(EnumBeeType.DRONE);
        public final ItemBeeGE beePrincessGE = new ItemBeeGE(EnumBeeType.PRINCESS);
        public final ItemBeeGE beeQueenGE = new ItemBeeGE(EnumBeeType.QUEEN);
    }
}
