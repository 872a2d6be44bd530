/*
 * Passes each item tooltip event to the shared PricesHelper at highest priority, so a
 * minimum-price line can be appended to the tooltip lines. Events without an item stack are
 * skipped.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class TooltipEventListener {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onItemTooltip(ItemTooltipEvent evt) {
        ItemStack itemStack = evt.itemStack;
        if (itemStack == null) return;
        PricesHelper.getInstance().process(itemStack, evt.toolTip);
    }

}
