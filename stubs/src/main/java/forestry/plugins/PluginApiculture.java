// Stand-in for Forestry's PluginApiculture: holds the bee items, registered in the item registry.
package forestry.plugins;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.items.ItemBeeGE;
import net.minecraft.item.Item;

public class PluginApiculture {
    public static final Items items = new Items();

    public static class Items {
        public final ItemBeeGE beeDroneGE = register(new ItemBeeGE(EnumBeeType.DRONE), "beeDroneGE");
        public final ItemBeeGE beePrincessGE = register(new ItemBeeGE(EnumBeeType.PRINCESS), "beePrincessGE");
        public final ItemBeeGE beeQueenGE = register(new ItemBeeGE(EnumBeeType.QUEEN), "beeQueenGE");

        private static ItemBeeGE register(ItemBeeGE item, String name) {
            Item.field_150901_e.add("Forestry:" + name, item);
            return item;
        }
    }
}
