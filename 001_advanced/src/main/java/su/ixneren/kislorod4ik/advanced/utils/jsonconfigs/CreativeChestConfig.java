/*
 * Keeps a JSON whitelist of items under the name "creative_chest" and turns it into item stacks.
 * The single instance comes from the lazy getter, and its constructor names the config before
 * running init. createDefault supplies stone and diamond at meta 0, getType tells Gson the body
 * type, and getItems reads the loaded body.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

public class CreativeChestConfig extends JsonConfig<CreativeChestConfig.ChestData> {

    /**
     * Lombok generates a static getInstance() that builds the config on its first call, so loading
     * happens then and not when the class loads.
     */
    @Getter(lazy = true)
    private static final CreativeChestConfig instance = new CreativeChestConfig();

    protected CreativeChestConfig() {
        this.setName("creative_chest");
        this.init();
    }

    @Override
    protected ChestData createDefault() {
        List<Items> defaultItems = new ArrayList<>();
        defaultItems.add(Items.builder().name("minecraft:stone").meta(0).build());
        defaultItems.add(Items.builder().name("minecraft:diamond").meta(0).build());

        return ChestData.builder()
            .whiteListInputs(defaultItems)
            .build();
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the generic type at runtime, so Gson can map the JSON onto
        // ChestData.
        return new TypeToken<ChestData>() {
        }.getType();
    }

    public List<ItemStack> getItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Items item : getBody().whiteListInputs) {
            // Null list entries are skipped, and every other entry becomes a stack of count 1.
            if (item != null)
                items.add(ItemStackUtils.getItemStack(item.name, item.meta, "", 1));
        }
        return items;
    }

    @Data
    @Builder
    @Accessors(chain = true)
    public static class ChestData {

        @SerializedName("whiteListInputs")
        private List<Items> whiteListInputs;
    }

    @Data
    @Builder
    @Accessors(chain = true)
    public static class Items {

        private String name;
        private int meta;
    }
}
