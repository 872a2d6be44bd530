// Stand-in for IC2's ItemScrapbox: the scrap box item type.
package ic2.core.item;

import net.minecraft.item.Item;

public class ItemScrapbox extends Item {
}
