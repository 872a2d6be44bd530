// Stand-in for MetaUI's ItemStackFactory: builds item stack icons.
package su.ixneren.metaui.factory;

import net.minecraft.item.ItemStack;
import su.ixneren.metaui.element.ItemStackElement;
import su.ixneren.metaui.scale.ScaleSize;

public class ItemStackFactory {
    public static ItemStackElement stack(ItemStack stack, int side) {
        return new ItemStackElement(stack).size(ScaleSize.of(side, side));
    }
}
