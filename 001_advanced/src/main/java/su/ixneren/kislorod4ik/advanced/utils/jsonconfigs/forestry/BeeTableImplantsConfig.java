/*
 * Keeps a JSON-backed whitelist of item name and meta pairs under the name bee_table_implants,
 * built on the JsonConfig base. The constructor sets that name and then calls init().
 * createDefault and getType give the base class a default body and the Gson type for Data.
 * getImplants walks the stored pairs and turns each one into an ItemStack.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.JsonConfig;
import su.ixneren.lib.utils.ItemStackUtils;

public class BeeTableImplantsConfig extends JsonConfig<BeeTableImplantsConfig.Data> {
    /**
     * The one shared instance; the constructor is protected, so callers outside the package and
     * its subclasses reach it through the Lombok-generated static getter.
     */
    @Getter(lazy = true) private static final BeeTableImplantsConfig instance = new BeeTableImplantsConfig();

    protected BeeTableImplantsConfig() {
        this.setName("bee_table_implants");
        // The name is set before init() is called, so it is already in place when init runs.
        init();
    }

    @Override
    protected Data createDefault() {
        // Default body: four entries, metatweaker:BeeChip with meta 0, 1, 2 and 3.
        List<Items> defaultItems = new ArrayList<>();
        defaultItems.add(Items.builder().name("metatweaker:BeeChip").meta(0).build());
        defaultItems.add(Items.builder().name("metatweaker:BeeChip").meta(1).build());
        defaultItems.add(Items.builder().name("metatweaker:BeeChip").meta(2).build());
        defaultItems.add(Items.builder().name("metatweaker:BeeChip").meta(3).build());
        return Data.builder().implantsWhiteList(defaultItems).build();
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures Data as a full reflective Type for Gson.
        return new TypeToken<Data>() {
        }.getType();
    }

    public List<ItemStack> getImplants() {
        List<ItemStack> items = new ArrayList<>();
        for (Items item : getBody().implantsWhiteList) {
            // Null entries, such as a null element in the JSON array, are skipped, so the result
            // can be shorter than the whitelist while keeping its order.
            if (item != null) items.add(ItemStackUtils.getItemStack(item.name, item.meta, "", 1));
        }
        return items;
    }

    @lombok.Data
    @Accessors(chain = true)
    @Builder
    public static class Items {
        private String name;
        private int meta;
    }

    @lombok.Data
    @Accessors(chain = true)
    @Builder
    public static class Data {
        /**
         * Pins the JSON key to implantsWhiteList, so renaming the field does not change the file
         * format.
         */
        @SerializedName("implantsWhiteList")
        private List<Items> implantsWhiteList;
    }
}
