/*
 * Appends marker lines to item tooltips based on two boolean flags read from the stack through
 * ItemNBTHelper.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import com.brandon3055.brandonscore.common.utills.ItemNBTHelper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import su.ixneren.kislorod4ik.advanced.Reference;

public class SpawnerTooltipEvent {

    @SubscribeEvent
    public void onTooltipEvent(ItemTooltipEvent event) {
        ItemStack itemStack = event.itemStack;
        List<String> tooltip = event.toolTip;
        // func_77942_o gates both reads, and a missing flag defaults to false, so stacks with
        // neither flag get no extra lines.
        if (itemStack != null && itemStack.func_77942_o()) {
            if (ItemNBTHelper.getBoolean(itemStack, "spawnerGeneration", false)) {
                // The key is built from the mod id, so it resolves to
                // "metaadvanced.generated.in.spawner.mark".
                String generatedInSpawnerString = StatCollector.func_74838_a(
                        String.format("%s.generated.in.spawner.mark", Reference.MOD_ID));
                tooltip.add(generatedInSpawnerString);
            }

            if (ItemNBTHelper.getBoolean(itemStack, "signed_in_infinity_chest", false)) {
                // Fixed literal rather than a localization key, so the same text shows in every
                // language.
                tooltip.add("Получено с инфинити сундука");
            }
        }
    }

}
