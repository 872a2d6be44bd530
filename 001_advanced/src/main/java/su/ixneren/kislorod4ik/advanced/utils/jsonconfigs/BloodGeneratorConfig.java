/*
 * Stores settings for each blood generator tier as a JSON list named "blood_generators": blood per
 * operation, energy per operation and blood capacity. The defaults cover tiers 0 to 4. Each public
 * getter goes through getData to find the first entry with the requested tier and returns zero
 * when that tier is absent.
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

public class BloodGeneratorConfig
    extends JsonConfig<List<BloodGeneratorConfig.BloodStorage>> {

    /**
     * The constructor is private, so the instance field below is the only way to get this config.
     * The name is set before init() is called.
     */
    private BloodGeneratorConfig() {
        super();
        this.setName("blood_generators");
        this.init();
    }

    @Override
    protected List<BloodStorage> createDefault() {
        // In every default entry, energyPerOperation is ten times bloodPerOperation; for example,
        // tier 3 pairs 5000 blood with 50000 energy. Capacity does not follow that ratio: tier 2
        // holds 100000, which is a hundred operations' worth.
        List<BloodStorage> storages = new ArrayList<>();
        storages.add(BloodStorage.builder()
            .tier(0)
            .bloodPerOperation(10)
            .energyPerOperation(100d)
            .bloodCapacity(100)
            .build());

        storages.add(BloodStorage.builder()
            .tier(1)
            .bloodPerOperation(100)
            .energyPerOperation(1000d)
            .bloodCapacity(1000)
            .build());

        storages.add(BloodStorage.builder()
            .tier(2)
            .bloodPerOperation(1000)
            .energyPerOperation(10000d)
            .bloodCapacity(100000)
            .build());

        storages.add(BloodStorage.builder()
            .tier(3)
            .bloodPerOperation(5000)
            .energyPerOperation(50000d)
            .bloodCapacity(500000)
            .build());

        storages.add(BloodStorage.builder()
            .tier(4)
            .bloodPerOperation(10000)
            .energyPerOperation(100000d)
            .bloodCapacity(1000000)
            .build());

        return storages;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<BloodStorage>>() {}.getType();
    }

    /**
     * An unknown tier gives 0 instead of failing; with the defaults, tier 9 gives 0 blood per
     * operation.
     */
    public int getBloodPerOperation(int tier) {
        return this.getData(tier)
            .map(data -> data.bloodPerOperation)
            .orElse(0);
    }

    public double getEnergyPerOperation(int tier) {
        return this.getData(tier)
            .map(data -> data.energyPerOperation)
            .orElse(0d);
    }

    public int getBloodCapacity(int tier) {
        return this.getData(tier)
            .map(data -> data.bloodCapacity)
            .orElse(0);
    }

    /**
     * The three getters above all use this lookup. It returns an empty Optional when no entry
     * matches, and the first match wins if tiers repeat.
     */
    public Optional<BloodStorage> getData(int tier) {
        return this.getBody()
            .stream()
            .filter(bloodStorage -> bloodStorage.getTier() == tier)
            .findFirst();
    }

    /**
     * This is the single shared instance, built by the private constructor and exposed through a
     * Lombok-generated getter.
     */
    @Getter(lazy = true)
    private static final BloodGeneratorConfig instance = new BloodGeneratorConfig();

    @Builder
    @Setter
    @Getter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class BloodStorage {
        @SerializedName("tier")
        private int tier;

        @SerializedName("bloodPerOperation")
        private int bloodPerOperation;

        @SerializedName("energyPerOperation")
        private double energyPerOperation;

        @SerializedName("bloodCapacity")
        private int bloodCapacity;
    }
}
