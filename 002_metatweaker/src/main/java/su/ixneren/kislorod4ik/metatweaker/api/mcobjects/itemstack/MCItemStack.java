package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack;

import net.minecraft.item.ItemStack;

/**
 * Wraps the live stack, not a copy, so a callback's changes reach the item in hand.
 */
public class MCItemStack extends minetweaker.mc1710.item.MCItemStack implements IMCItemStack {

    /**
     * Only wraps; all stack behaviour is MineTweaker's MCItemStack.
     */
    public MCItemStack(ItemStack stack) {
        super(stack);
    }
}
