// Stand-in for Tinkers' Construct's Weapon: a Tinkers weapon item (only its type is used here).
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class Weapon extends Item {
}
