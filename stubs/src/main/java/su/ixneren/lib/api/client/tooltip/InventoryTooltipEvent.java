// Stand-in for the maker's lib InventoryTooltipEvent: posted for an item tooltip; handlers attach a grid of item stacks and its look.
package su.ixneren.lib.api.client.tooltip;

import cpw.mods.fml.common.eventhandler.Event;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class InventoryTooltipEvent extends Event {
    public static class Renderer {
        public ResourceLocation styleSlot, styleContainer;
        public int itemsInline;

        public Renderer locationStyleSlot(ResourceLocation value) { styleSlot = value; return this; }
        public Renderer locationStyleContainer(ResourceLocation value) { styleContainer = value; return this; }
        public Renderer itemsInline(int value) { itemsInline = value; return this; }
    }

    public class Items {
        public Renderer renderer() {
            return renderer;
        }
    }

    private final ItemStack stack;
    private List<ItemStack> items;
    private final Renderer renderer = new Renderer();

    public InventoryTooltipEvent(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack stack() {
        return stack;
    }

    public Items items(List<ItemStack> value) {
        items = value;
        return new Items();
    }

    public List<ItemStack> getItems() {
        return items;
    }
}
