/*
 * Keeps a list of named upgrade entries, each with a percent and an amount, as the "upgrades" JSON
 * config handled by JsonConfig. One shared instance is built on first access. Lookups scan the
 * loaded list by name and return zero when no entry matches.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

public class UpgradeConfig extends JsonConfig<List<UpgradeConfig.Data>> {

    /**
     * Lombok builds the singleton on the first getInstance() call, not when the class loads, so
     * the constructor's init() runs only at that point.
     */
    @Getter(lazy = true)
    private static final UpgradeConfig instance = new UpgradeConfig();

    private UpgradeConfig() {
        // The name is set before init() so that it is already in place when init() runs.
        setName("upgrades");
        init();
    }

    @Override
    protected List<Data> createDefault() {
        List<Data> storages = new ArrayList<>();

        // Entries that set no amount keep the int default of 0.
        storages.add(Data.builder().upgradeName("matterUUUpgrade").percent(2).build());
        storages.add(Data.builder().upgradeName("matterSolidUpgrade").percent(3.4f).build());
        storages.add(Data.builder().upgradeName("matrixAssemblerMultiplier").percent(0.25f).build());
        storages.add(Data.builder().upgradeName("solarCombinerMultiplier").percent(1.5f).build());
        storages.add(Data.builder().upgradeName("molecularTransformerMultiplier").percent(2f).build());
        storages.add(Data.builder().upgradeName("energy_storage_1").percent(2f).amount(1000000).build());
        storages.add(Data.builder().upgradeName("energy_storage_2").percent(4f).amount(2000000).build());
        storages.add(Data.builder().upgradeName("energy_storage_3").percent(6f).amount(3000000).build());
        storages.add(Data.builder().upgradeName("arcaneAssemblerDiscount").percent(0.5f).build());
        storages.add(Data.builder().upgradeName("bloodAltarAssemblerDiscount").percent(0.35f).build());
        storages.add(Data.builder().upgradeName("advancedLuckChanger").percent(0.5f).amount(2).build());

        return storages;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the element type Data, which erasure would
        // otherwise drop, so Gson builds a Data object for each element.
        return new TypeToken<List<Data>>() {}.getType();
    }

    /**
     * Unknown names give 0f. With the defaults, getPercent("energy_storage_2") returns 4f and
     * getAmount("energy_storage_2") returns 2000000.
     */
    public float getPercent(String upgradeName) {
        return getData(upgradeName)
            .map(data -> data.percent)
            .orElse(0f);
    }

    public int getAmount(String upgradeName) {
        return getData(upgradeName)
            .map(data -> data.amount)
            .orElse(0);
    }

    /**
     * This is a linear scan. If names repeat, the first listed entry wins, and Objects.equals lets
     * a null name match an entry that has no name.
     */
    public Optional<Data> getData(String upgradeName) {
        return getBody().stream()
            .filter(data -> Objects.equals(data.getUpgradeName(), upgradeName))
            .findFirst();
    }

    @Builder
    @Setter @Getter
    @Accessors(chain = true)
    @ToString @EqualsAndHashCode
    public static class Data {

        /**
         * The JSON key is "tier" even though the field is upgradeName, so config files must use
         * "tier".
         */
        @SerializedName("tier")
        private String upgradeName;
        @SerializedName("percent")
        private float percent;
        @SerializedName("amount")
        private int amount;
    }
}
