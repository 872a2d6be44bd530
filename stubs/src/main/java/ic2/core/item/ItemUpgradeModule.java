// Stand-in for IC2's ItemUpgradeModule: IC2's own upgrade item (target of the project's mixin only).
package ic2.core.item;

import net.minecraft.item.Item;

public class ItemUpgradeModule extends Item {
}
