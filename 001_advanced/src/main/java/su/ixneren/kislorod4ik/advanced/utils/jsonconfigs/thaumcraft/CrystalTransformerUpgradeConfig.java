/*
 * Holds a JSON-backed singleton config with two tables of upgrade tiers for the crystal
 * transformer, each tier a name and a percent, one table for speed and one for magic efficiency.
 * The constructor names the config and then calls init(). createDefault supplies the built-in
 * tiers, and getType gives Gson the generic UpgradeData type.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.JsonConfig;

public class CrystalTransformerUpgradeConfig extends JsonConfig<CrystalTransformerUpgradeConfig.UpgradeData> {

    /**
     * Lombok's lazy getter generates getInstance(), which builds the config on its first call, so
     * the constructor and init() run only once the config is first requested.
     */
    @Getter(lazy = true)
    private static final CrystalTransformerUpgradeConfig instance = new CrystalTransformerUpgradeConfig();

    private CrystalTransformerUpgradeConfig() {
        super();
        setName("crystal_transformer_upgrades");
        init();
    }

    @Override
    protected UpgradeData createDefault() {
        List<CrystalTransformerUpgradeConfig.Data> speedUpgrades = new ArrayList<>();
        speedUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("base").percent(35).build());
        speedUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("advanced").percent(65).build());
        speedUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("ultimate").percent(100).build());

        List<CrystalTransformerUpgradeConfig.Data> magicUpgrades = new ArrayList<>();
        magicUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("base").percent(10).build());
        magicUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("advanced").percent(25).build());
        magicUpgrades.add(CrystalTransformerUpgradeConfig.Data.builder().name("ultimate").percent(50).build());

        // Both default lists use the same three tier names, base, advanced and ultimate, so a
        // tier's speed and magic percentages can be paired by name.
        return UpgradeData.builder()
                .speedUpgrades(speedUpgrades)
                .magicEfficiencyUpgrades(magicUpgrades)
                .build();
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type of UpgradeData, including
        // its List fields, for Gson.
        return new TypeToken<UpgradeData>() {}.getType();
    }

    /**
     * One tier entry; the SerializedName keys fix the JSON names, so renaming a Java field leaves
     * the file format unchanged.
     */
    @lombok.Data
    @Builder
    @Accessors(chain = true)
    public static class Data {
        @SerializedName("name")
        private String name;

        @SerializedName("percent")
        private int percent;
    }

    @lombok.Data
    @Builder
    @Accessors(chain = true)
    public static class UpgradeData {
        @SerializedName("speedUpgrades")
        private List<CrystalTransformerUpgradeConfig.Data> speedUpgrades;

        @SerializedName("magicEfficiencyUpgrades")
        private List<CrystalTransformerUpgradeConfig.Data> magicEfficiencyUpgrades;
    }
}
