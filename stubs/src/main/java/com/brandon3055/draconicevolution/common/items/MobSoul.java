// Stand-in for Draconic Evolution's MobSoul: the mob soul item; the mob's name is in the stack's NBT.
package com.brandon3055.draconicevolution.common.items;

import net.minecraft.item.Item;

public class MobSoul extends Item {
}
