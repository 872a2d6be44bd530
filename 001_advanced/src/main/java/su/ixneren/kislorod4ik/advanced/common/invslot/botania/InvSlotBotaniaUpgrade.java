package su.ixneren.kislorod4ik.advanced.common.invslot.botania;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileBaseInventoryMana;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;

/**
 * Upgrade slot of the mana machines: besides the usual upgrades it takes the configured item
 * that gives them endless mana (BotaniaAddonConfig.asgardItem).
 */
public class InvSlotBotaniaUpgrade extends InvSlotUpgrade {

    public InvSlotBotaniaUpgrade(TileBaseInventoryMana base, String name, int count) {
        super(base, name, count);
    }

    /**
     * True when a stack matching the configured asgard item sits in the slot.
     */
    public boolean hasAsgardItem() {
        for (int i = 0; i < size(); i++) {
            // One matching stack in any slot is enough.
            if (isAsgardItem(get(i))) return true;
        }
        return false;
    }

    private static boolean isAsgardItem(ItemStack stack) {
        // With no asgard item configured, nothing counts as one, and the slot falls back to the
        // normal upgrade rule alone.
        return stack != null && BotaniaAddonConfig.asgardItem != null
            && StackUtils.isItemStackEqual(BotaniaAddonConfig.asgardItem, stack);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // Null is refused before either check. The asgard item is accepted whether or not the
        // parent upgrade rule would take it.
        return itemStack != null && (isAsgardItem(itemStack) || super.accepts(itemStack));
    }
}
