/*
 * Client-side store of minimum item prices shown in tooltips. Byte fragments are deserialized with
 * one-nio into MinimalPriceData lists. Each entry is resolved to an Item through the game registry
 * and kept in a per-item map keyed by metadata. process later looks up a stack's item and damage
 * value and appends a price line. Callers reach one shared instance through getInstance.
 */
package su.ixneren.kislorod4ik.metatweaker.prices.client;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

import one.nio.serial.Serializer;

import su.ixneren.kislorod4ik.metatweaker.prices.common.MinimalPriceData;

@SideOnly(Side.CLIENT)
public class PricesHelper {
    /**
     * Holds the single PricesHelper, created on the first getInstance call.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private final Map<Item, PriceData> allPrices = new HashMap<>();

    public void add(byte[] fragment) {
        // Any Throwable thrown while deserializing or adding, including a failed cast, is reported
        // in chat and printed. Entries added before the failure stay in the map.
        try {
            add((List<MinimalPriceData>) Serializer.deserialize(fragment));
        } catch (Throwable t) {
            Minecraft.func_71410_x().field_71439_g.func_146105_b(new ChatComponentText("Ошибка десериализации"));
            t.printStackTrace();
        }
    }

    public void add(List<MinimalPriceData> prices) {
        // The count covers every received entry, including ones skipped below.
        Minecraft.func_71410_x().field_71439_g.func_146105_b(new ChatComponentText("Добавлено: " + prices.size() + " цен"));

        for (MinimalPriceData price : prices) {
            Item item = GameRegistry.findItem(price.getModid(), price.getId());
            // Entries whose item is not found in the registry are skipped silently.
            if (item == null)
                continue;

            // The same item and meta arriving again overwrites the earlier price.
            allPrices.computeIfAbsent(item, i -> new PriceData())
                    .add(price.getMeta(), price.getPrice());
        }
    }

    public void process(ItemStack itemStack, List<String> lines) {
        Item item = itemStack.func_77973_b();

        PriceData priceData = item == null ? null : allPrices.get(item);
        if (priceData == null)
            return;

        double price = priceData.get(item.getDamage(itemStack));
        // -1 means no price for this meta, so a stored price of -1 is hidden as well.
        if (price == -1) return;

        lines.add("§8Минимальная цена: §a" + price);
    }

    public boolean isEmpty() {
        return allPrices.isEmpty();
    }

    public void clear() {
        allPrices.clear();
    }

    // Double-checked lazy init; the reference itself stands in for a null value
    public static PricesHelper getInstance() {
        Object obj = instance.get();
        if (obj == null) {
            synchronized (instance) {
                if ((obj = instance.get()) == null) {
                    // Only one thread can reach this point at a time because of the lock on
                    // instance, so at most one PricesHelper is created.
                    obj = instance.updateAndGet(v -> new PricesHelper());
                    if (obj == null)
                        obj = instance;
                }
            }
        }
        // If obj was set to the reference itself at 272, the result is null.
        return obj == instance ? null : (PricesHelper) obj;
    }

    public static class PriceData {
        private final Map<Integer, Double> pricesForMeta = new HashMap<>();

        public void add(int meta, double price) {
            pricesForMeta.put(meta, price);
        }

        public double get(int meta) {
            // An unknown meta yields -1, which process treats as no price.
            return pricesForMeta.getOrDefault(meta, -1D);
        }
    }
}
