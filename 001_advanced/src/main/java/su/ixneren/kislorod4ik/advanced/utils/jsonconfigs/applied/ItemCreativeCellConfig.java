/*
 * Holds the list of creative-cell entries that JsonConfig keeps under the name "creative_cells".
 * Each entry names an item by registry name and meta. The one instance is built lazily by the
 * Lombok getter at the bottom. Its constructor sets the name and then calls init(). The default
 * content is a single stone entry.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.JsonConfig;
import su.ixneren.lib.utils.ItemStackUtils;

public class ItemCreativeCellConfig extends JsonConfig<List<ItemCreativeCellConfig.Data>> {

    /**
     * Private, so the lazy getter's instance is the only one.
     */
    private ItemCreativeCellConfig() {
        setName("creative_cells");
        init();
    }

    @Override
    protected List<Data> createDefault() {
        List<Data> cells = new ArrayList<>();
        cells.add(Data.builder().name("stone").item(ItemEntry.builder().name("minecraft:stone").meta(0).build()).build());
        return cells;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic List<Data> type at runtime, which
        // erasure would otherwise lose for Gson.
        return new TypeToken<List<Data>>() {}.getType();
    }

    @lombok.Data
    @Builder
    @Accessors(chain = true)
    public static class Data {
        @SerializedName("name")
        private String name;
        @SerializedName("item")
        private ItemEntry item;
        /**
         * Older files list items under "items". They are read only as a fallback.
         */
        @SerializedName("items")
        private List<ItemEntry> legacyItems;

        @Nullable
        public ItemStack resolveItemStack() {
            if (item != null) {
                ItemStack stack = item.createStack();
                if (stack != null) return stack;
            }
            if (legacyItems != null) {
                for (ItemEntry legacyItem : legacyItems) {
                    if (legacyItem == null) continue;
                    ItemStack stack = legacyItem.createStack();
                    if (stack != null) return stack;
                }
            }
            return null;
        }
    }

    @lombok.Data
    @Builder
    @Accessors(chain = true)
    public static class ItemEntry {
        @SerializedName("name")
        private String name;
        @SerializedName("meta")
        private int meta;

        @Nullable
        public ItemStack createStack() {
            // A missing name short-circuits to null without calling ItemStackUtils.
            return name == null ? null : ItemStackUtils.getItemStack(name, meta, "", 1);
        }
    }

    /**
     * Lombok's lazy getter creates the config, and with it runs init(), on the first getInstance()
     * call rather than at class load.
     */
    @Getter(lazy = true)
    private static final ItemCreativeCellConfig instance = new ItemCreativeCellConfig();
}
