/*
 * Maps each upgrade name to its variants, each giving a meta, texture path, multiplier, amount and
 * the spawner tiers it fits, kept as a Gson-typed JSON config with one lazily built shared
 * instance. isAcceptUpgrade reads that map. It looks up the stack's upgrade item by name, keeps
 * variants whose meta matches the stack, and asks whether any of them lists the tier.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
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

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemSpawnerUpgrade;

public class SpawnerUpgradeConfig extends JsonConfig<Map<String, List<SpawnerUpgradeConfig.DataSpawnerUpgrade>>> {

    private final static AtomicReference<Object> instance = new AtomicReference<>();

    private SpawnerUpgradeConfig() {
        super();
        setName("spawnerUpgrade");
        init();
    }

    @Override
    protected Map<String, List<DataSpawnerUpgrade>> createDefault() {
        Map<String, List<DataSpawnerUpgrade>> map = new HashMap<>();
        map.put("looting", Collections.singletonList(DataSpawnerUpgrade.builder().meta(0).texturePath("looting1").multiple(1F).tiers(Collections.singletonList("mob")).build()));
        map.put("speed", Collections.singletonList(DataSpawnerUpgrade.builder().meta(0).texturePath("speed1").multiple(1F).tiers(Arrays.asList("mob", "dungeon", "boss", "cosmic")).build()));
        map.put("storage", Collections.singletonList(DataSpawnerUpgrade.builder().meta(0).texturePath("storage1").multiple(1F).tiers(Collections.singletonList("cosmic")).build()));
        map.put("soul", Collections.singletonList(DataSpawnerUpgrade.builder().meta(0).texturePath("soul1").multiple(0.5F).amount(3).tiers(Collections.singletonList("mob")).build()));
        return map;
    }

    // True if an upgrade entry with the stack's meta allows the given spawner tier
    public boolean isAcceptUpgrade(ItemStack itemStack, String tier) {
        // Worked case: a speed upgrade stack with func_77960_j() of 0 and tier boss finds the
        // default speed variant at meta 0, whose tiers include boss, so the method returns true.
        // The same stack with tier void returns false, as does any stack whose item is not an
        // ItemSpawnerUpgrade.
        Item item = itemStack.field_151002_e;
        if (item instanceof ItemSpawnerUpgrade) {
            ItemSpawnerUpgrade spawnerUpgrade = (ItemSpawnerUpgrade) item;
            return getBody().get(spawnerUpgrade.getName())
                .stream()
                .filter(u -> u.getMeta() == itemStack.func_77960_j())
                .anyMatch(u -> isCurrentTierUpgrade(u, tier));
        }

        return false;
    }

    private boolean isCurrentTierUpgrade(DataSpawnerUpgrade upgrade, String tier) {
        // List.contains uses equals, so tier names must match exactly, including case.
        return upgrade.getTiers()
            .contains(tier);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Map<String, List<DataSpawnerUpgrade>>>() {
        }.getType();
    }

    // Lazily created singleton
    public static SpawnerUpgradeConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            // The value is rechecked under the lock so that racing threads create only one
            // instance.
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new SpawnerUpgradeConfig();
                    instance.set(value);
                }
            }
        }
        return (SpawnerUpgradeConfig) value;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Builder
    @Accessors(chain = true)
    public static class DataSpawnerUpgrade {
        @SerializedName(value = "meta")
        private int meta;

        @SerializedName(value = "texturePath")
        private String texturePath;

        @SerializedName(value = "multiple")
        private float multiple;

        @SerializedName(value = "amount")
        protected int amount;

        @SerializedName(value = "tiers")
        private List<String> tiers;
    }
}
