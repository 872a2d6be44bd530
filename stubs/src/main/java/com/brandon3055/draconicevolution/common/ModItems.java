// Stand-in for Draconic Evolution's ModItems: the mob soul item.
package com.brandon3055.draconicevolution.common;

import net.minecraft.item.Item;

import com.brandon3055.draconicevolution.common.items.MobSoul;

public class ModItems {
    public static Item mobSoul = new MobSoul();
}
