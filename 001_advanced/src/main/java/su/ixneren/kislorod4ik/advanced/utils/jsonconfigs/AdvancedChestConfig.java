/*
 * Holds the maximum stack size for each advanced chest tier as a JSON list of Chest entries, named
 * "advanced_chest" under the metaadvanced directory. If no data exists, the defaults cover tiers 0
 * to 3. Lookups return the first entry whose tier matches and fall back to 64 when none does.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metaadvanced")
public class AdvancedChestConfig extends JsonConfig<List<AdvancedChestConfig.Chest>> {

    /**
     * The constructor is private, so the shared instance below is the only one. The name is set
     * before init() is called.
     */
    private AdvancedChestConfig() {
        super();
        this.setName("advanced_chest");
        this.init();
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<AdvancedChestConfig.Chest>>() {
        }.getType();
    }

    @Override
    protected List<Chest> createDefault() {
        List<Chest> defaults = new ArrayList<>();
        defaults.add(Chest.builder().tier(0).maxStackSize(128).build());
        defaults.add(Chest.builder().tier(1).maxStackSize(192).build());
        defaults.add(Chest.builder().tier(2).maxStackSize(256).build());
        defaults.add(Chest.builder().tier(3).maxStackSize(320).build());
        return defaults;
    }

    /**
     * With the defaults, tier 2 gives 256. Tier 5 has no entry and gives 64.
     */
    public int getMaxStackSize(int tier) {
        return getData(tier)
            .map(data -> data.maxStackSize)
            .orElse(64);
    }

    /**
     * This is a linear scan. If two entries share a tier, the earlier one in the list wins.
     */
    public Optional<Chest> getData(int tier) {
        return this.getBody().stream()
            .filter(chest -> chest.getTier() == tier)
            .findFirst();
    }

    @Getter(lazy = true)
    private static final AdvancedChestConfig instance = new AdvancedChestConfig();

    @Builder
    @Setter
    @Getter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class Chest {
        @SerializedName("tier")
        private int tier;

        @SerializedName("maxStackSize")
        private int maxStackSize;
    }
}
