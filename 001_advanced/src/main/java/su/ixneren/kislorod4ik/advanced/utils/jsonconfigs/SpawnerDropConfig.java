/*
 * Maps each key to the energy and item drops for that entry, kept as a Gson-typed JSON config with
 * one lazily built shared instance. The constructor names the config and calls init(),
 * createDefault supplies a fallback map, and getType gives Gson the generic map type. DataItem
 * turns an entry's id, meta and nbt into an ItemStack through a static cache.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ic2.core.util.StackUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

public class SpawnerDropConfig extends JsonConfig<Map<String, SpawnerDropConfig.DataDrop>> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private SpawnerDropConfig() {
        super();
        setName("spawnerDrop");
        init();
    }

    @Override
    protected Map<String, DataDrop> createDefault() {
        Map<String, DataDrop> map = new HashMap<>();
        map.put("Zombie",
            DataDrop.builder()
                .energy(10_000D)
                .items(Collections.singletonList(DataItem.builder().id("minecraft:dirt").meta(0).nbt("").chance(50F).dropCount(2).addTag(true).build()))
                .build()
        );
        return map;
    }

    @Override
    protected Type getType() {
        return new TypeToken<Map<String, DataDrop>>() {
        }.getType();
    }

    // Lazily created singleton
    public static SpawnerDropConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            // The value is checked again under the lock so that two threads that both saw null
            // create only one instance. AtomicReference makes the stored value visible to later
            // unlocked reads.
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new SpawnerDropConfig();
                    instance.set(value);
                }
            }
        }
        return (SpawnerDropConfig) value;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Builder
    @Accessors(chain = true)
    public static class DataDrop {
        @SerializedName(value = "energy")
        private double energy;

        @SerializedName(value = "items")
        private List<DataItem> items;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Builder
    @Accessors(chain = true)
    public static class DataItem {
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "meta")
        private int meta;
        @SerializedName(value = "nbt")
        private String nbt;
        @SerializedName(value = "chance")
        private float chance;
        @SerializedName(value = "dropCount")
        private int dropCount;
        @SerializedName(value = "addTag")
        private boolean addTag;
        // Cached stacks per item id, meta and nbt
        private static final Map<String, ItemStack> stacks = new HashMap<>();

        /**
         * Builds a size-1 stack once per id@meta@nbt key and returns StackUtil.copyWithSize of it
         * with the requested amount. For example, minecraft:dirt at meta 3 gives a key beginning
         * minecraft:dirt@3@. The cache is static, so all DataItems with the same id, meta and nbt
         * share one entry.
         */
        public ItemStack getStack(int amount) {
            String key = id + "@" + meta + "@" + nbt;
            ItemStack stack = stacks.get(key);
            if (stack == null) {
                stack = ItemStackUtils.getItemStack(id, meta, nbt, 1);
                stacks.put(key, stack);
            }
            return StackUtil.copyWithSize(stack, amount);
        }
    }

}
