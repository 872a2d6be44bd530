// Stand-in for Avaritia's LudicrousItems: the Avaritia items the project uses.
package fox.spiteful.avaritia.items;

import net.minecraft.item.Item;

public class LudicrousItems {
    public static Item resource = new Item().func_77627_a(true);
}
