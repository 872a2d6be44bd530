// Stand-in for Thaumcraft's ConfigItems: the Thaumcraft items the project uses.
package thaumcraft.common.config;

import net.minecraft.item.Item;

public class ConfigItems {
    public static Item itemWispEssence = new Item();
}
