// Stand-in for NEI's API: keeps hidden items, item-list entries and registered handlers so a run can read them.
package codechicken.nei.api;

import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IUsageHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class API {
    public static final List<ItemStack> hiddenItems = new ArrayList<>();
    public static final Map<Item, List<ItemStack>> itemListEntries = new LinkedHashMap<>();
    public static final List<ICraftingHandler> craftingHandlers = new ArrayList<>();
    public static final List<IUsageHandler> usageHandlers = new ArrayList<>();
    public static final Map<Class<?>, String> guiOverlays = new HashMap<>();
    public static final Map<String, Map<Class<?>, IOverlayHandler>> overlayHandlers = new HashMap<>();

    public static void hideItem(ItemStack stack) {
        hiddenItems.add(stack);
    }

    public static void setItemListEntries(Item item, Iterable<ItemStack> entries) {
        List<ItemStack> list = new ArrayList<>();
        entries.forEach(list::add);
        itemListEntries.put(item, list);
    }

    public static void registerRecipeHandler(ICraftingHandler handler) {
        craftingHandlers.add(handler);
    }

    public static void registerUsageHandler(IUsageHandler handler) {
        usageHandlers.add(handler);
    }

    public static void registerGuiOverlay(Class<?> gui, String ident) {
        guiOverlays.put(gui, ident);
    }

    public static void registerGuiOverlayHandler(Class<?> gui, IOverlayHandler handler, String ident) {
        overlayHandlers.computeIfAbsent(ident, k -> new HashMap<>()).put(gui, handler);
    }
}
