// Stand-in for Draconic Evolution's ModItems: the mob soul item, in the item registry.
package com.brandon3055.draconicevolution.common;

import net.minecraft.item.Item;

import com.brandon3055.draconicevolution.common.items.MobSoul;

public class ModItems {
    public static Item mobSoul = new MobSoul();

    static {
        // Registered like the mod's items, so a soul kept in another item's NBT reads back.
        Item.field_150901_e.add("DraconicEvolution:mobSoul", mobSoul);
    }
}
