/*
 * Fills the inventory tooltip of a pattern core item with previews of the outputs stored in its
 * tag data. onItemTooltip drops every event whose stack is null or not an ItemAE2PatternCore. For
 * the rest, loadRecipesIntoSlots reads each entry of the "p" list, turns its "o" compound into an
 * AE stack and then into a display stack. The resulting stacks go to the tooltip renderer together
 * with the mod's own slot and container textures.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;

import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.lib.api.client.tooltip.InventoryTooltipEvent;

public class AppliedCoreHandler {

    private static final ResourceLocation STYLE_SLOT = new ResourceLocation(Reference.MOD_ID, "textures/gui/misc/slot.png");
    private static final ResourceLocation STYLE_CONTAINER = new ResourceLocation(Reference.MOD_ID, "textures/gui/misc/container.png");

    /**
     * Returns an empty list when field_77990_d is null, has no list tag keyed "p", or that list is
     * empty. Entries whose "o" compound reads back as null are skipped, so three entries with one
     * unreadable output give two stacks.
     */
    private static List<ItemStack> loadRecipesIntoSlots(ItemStack coreStack) {
        if (coreStack.field_77990_d == null || !coreStack.field_77990_d.func_150297_b("p", Constants.NBT.TAG_LIST) ) {
            return Collections.emptyList();
        }

        // The list is requested as compounds, so each element can be opened with its "o" child
        // below.
        NBTTagList recipes = coreStack.field_77990_d.func_150295_c("p", Constants.NBT.TAG_COMPOUND);
        if (recipes.func_74745_c() == 0) {
            return Collections.emptyList();
        }

        List<ItemStack> result = new ArrayList<>();

        int items = recipes.func_74745_c();

        for (int i = 0; i < items; i++) {
            final IAEStack<?> out = AE2PatternNBTHelper.readAEStackFromNBT(recipes.func_150305_b(i).func_74775_l("o"));

            if (out != null) {
                result.add(AEStackInteractionRegistry.createDisplayStack(out));
            }
        }
        return result;
    }

    @SubscribeEvent
    public void onItemTooltip(InventoryTooltipEvent event) {
        if (event.stack() == null) {
            return;
        }

        if (!(event.stack().field_151002_e instanceof ItemAE2PatternCore)) {
            return;
        }

        event
                .items(loadRecipesIntoSlots(event.stack()))
                .renderer()
                .locationStyleSlot(STYLE_SLOT)
                .locationStyleContainer(STYLE_CONTAINER)
                .itemsInline(8);
    }

}
