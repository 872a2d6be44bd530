/*
 * Loads and holds settings for several kinds of energy generator, kept in one GeneratorData body
 * per config. The constructor names the config and calls init, and createDefault builds the
 * default body. That body has tiered lists for solid, geothermal and wind generators and single
 * entries for blood, mana, thaum and reactor. Callers reach the one instance through getInstance
 * and then read a section with the get...Data methods; tiered sections are found by scanning for a
 * matching generatorLevel. Every section type except FilteredItems implements IGenerator, so the
 * four generic getters work with any of them.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

@FieldDefaults(level = AccessLevel.PRIVATE)
public class EnergyGeneratorConfig extends JsonConfig<EnergyGeneratorConfig.GeneratorData> {

    /**
     * Holds the single config once it is built; it is typed as Object so that getInstance can also
     * store the reference itself as a marker value.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    protected EnergyGeneratorConfig() {
        // The name is set before init runs, so anything init does already sees it.
        this.setName("energy_generator");
        init();
    }

    @Override
    protected GeneratorData createDefault() {
        return GeneratorData.builder()
                .bloodGenerator(
                        BloodGenerator.builder()
                                .energyAmount(100)
                                .energyCapacity(100000000)
                                .tickRate(100)
                                .fuelConsume(1000)
                                .tankCapacity(100000)
                                .build()
                )
                .manaGenerator(
                        ManaGenerator.builder()
                                .energyAmount(200)
                                .energyCapacity(100000000)
                                .tickRate(200)
                                .fuelConsume(300)
                                .tankCapacity(100000)
                                .build()
                )
                .thaumGenerator(
                        ThaumGenerator.builder()
                                .energyAmount(400)
                                .energyCapacity(100000000)
                                .tickRate(60)
                                .fuelConsume(1000)
                                .tankCapacity(100000)
                                .aspectName("aer")
                                .aspectDrainRate(10000)
                                .aspectDrainRange(8)
                                .build()
                )
                .solidGenerators(createDefaultSolidGenerators())
                .geothermalGenerators(createDefaultGeothermalGenerators())
                .windGenerators(createDefaultWindGenerators())
                .reactorGenerator(
                        ReactorGenerator.builder()
                                .tickRate(20)
                                .energyCapacity(100000000)
                                .productTankCapacity(1000000)
                                .resourceTankCapacity(1000000)
                                .multiplier(1.2f)
                                .build()
                )
                .build();
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures GeneratorData as a reflective Type, which is
        // what this override must return.
        return new TypeToken<GeneratorData>() {}.getType();
    }

    /**
     * Three tiers at levels 0 to 2; as the level rises, fuelBurnRate drops through 100, 80 and 60
     * while multiplier rises through 1.2, 2.2 and 5.2.
     */
    private List<SolidGenerator> createDefaultSolidGenerators() {
        List<SolidGenerator> generators = new ArrayList<>();
        generators.add(SolidGenerator.builder().generatorLevel(0).energyCapacity(100000000).fuelBurnRate(100).multiplier(1.2f).build());
        generators.add(SolidGenerator.builder().generatorLevel(1).energyCapacity(100000000).fuelBurnRate(80).multiplier(2.2f).build());
        generators.add(SolidGenerator.builder().generatorLevel(2).energyCapacity(100000000).fuelBurnRate(60).multiplier(5.2f).build());
        return generators;
    }

    /**
     * Uses the same levels, burn rates and multipliers as the solid tiers, plus a tank of 1000000
     * each and a fuelConsume that grows tenfold per level: 1000, 10000, 100000.
     */
    private List<GeothermalGenerator> createDefaultGeothermalGenerators() {
        List<GeothermalGenerator> generators = new ArrayList<>();
        generators.add(GeothermalGenerator.builder().generatorLevel(0).energyCapacity(100000000).fuelBurnRate(100).multiplier(1.2f).tankCapacity(1000000).fuelConsume(1000).build());
        generators.add(GeothermalGenerator.builder().generatorLevel(1).energyCapacity(100000000).fuelBurnRate(80).multiplier(2.2f).tankCapacity(1000000).fuelConsume(10000).build());
        generators.add(GeothermalGenerator.builder().generatorLevel(2).energyCapacity(100000000).fuelBurnRate(60).multiplier(5.2f).tankCapacity(1000000).fuelConsume(100000).build());
        return generators;
    }

    /**
     * Each wind tier accepts exactly one item, given by name with meta 0 in an immutable
     * one-element list; rotorDamage is never set here, so the builder leaves it at 0.
     */
    private List<WindGenerator> createDefaultWindGenerators() {
        List<WindGenerator> generators = new ArrayList<>();
        generators.add(WindGenerator.builder().generatorLevel(0).energyCapacity(100000000).filteredItems(Collections.singletonList(FilteredItems.builder().name("metaadvanced:item_wind_iridium_rotor").meta(0).build())).build());
        generators.add(WindGenerator.builder().generatorLevel(1).energyCapacity(100000000).filteredItems(Collections.singletonList(FilteredItems.builder().name("metaadvanced:item_wind_quantum_rotor").meta(0).build())).build());
        generators.add(WindGenerator.builder().generatorLevel(2).energyCapacity(100000000).filteredItems(Collections.singletonList(FilteredItems.builder().name("metaadvanced:item_wind_ultimate_rotor").meta(0).build())).build());
        return generators;
    }

    /**
     * Delegates to the generator's own getter, so the result depends on its type: solid,
     * geothermal, wind and reactor sections report 0, while blood, mana and thaum sections return
     * their stored energyAmount; a null argument throws NullPointerException.
     */
    public double getEnergyAmount(IGenerator iGenerator) {
        return iGenerator.getEnergyAmount();
    }

    public double getEnergyCapacity(IGenerator iGenerator) {
        return iGenerator.getEnergyCapacity();
    }

    /**
     * For solid and geothermal sections this is fuelBurnRate, so with defaults
     * getTickRate(getSolidData(1)) returns 80; wind sections report 0.
     */
    public int getTickRate(IGenerator iGenerator) {
        return iGenerator.getTickRate();
    }

    /**
     * Solid, wind and reactor sections report 0, while geothermal returns its stored fuelConsume
     * through the Lombok getter.
     */
    public int getFuelConsume(IGenerator iGenerator) {
        return iGenerator.getFuelConsume();
    }

    public BloodGenerator getBloodGeneratorData() {
        return this.getBody().getBloodGenerator();
    }

    public ManaGenerator getManaData() {
        return this.getBody().getManaGenerator();
    }

    public ThaumGenerator getThaumData() {
        return this.getBody().getThaumGenerator();
    }

    /**
     * Linear scan that returns the first entry whose generatorLevel matches, so with duplicate
     * levels the earlier entry wins; with defaults, level 1 gives fuelBurnRate 80 and multiplier
     * 2.2. If solidGenerators is null, the loop throws NullPointerException.
     */
    public SolidGenerator getSolidData(int generatorLevel) {
        for (SolidGenerator solidGenerator : this.getBody().solidGenerators)
            if (solidGenerator.getGeneratorLevel() == generatorLevel)
                return solidGenerator;

        // Reached for any level not in the list, for example 3 with defaults, so callers must
        // handle null.
        return null;
    }

    /**
     * Same first-match lookup over the geothermal list; with defaults, level 2 returns fuelConsume
     * 100000.
     */
    public GeothermalGenerator getGeothermalData(int generatorLevel) {
        for (GeothermalGenerator generator : this.getBody().geothermalGenerators)
            if (generator.getGeneratorLevel() == generatorLevel)
                return generator;

        return null;
    }

    /**
     * Same first-match lookup over the wind list; the result's filteredItems names the accepted
     * rotor for that tier.
     */
    public WindGenerator getWindData(int generatorLevel) {
        for (WindGenerator windGenerator : this.getBody().windGenerators)
            if (windGenerator.getGeneratorLevel() == generatorLevel)
                return windGenerator;

        return null;
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class GeneratorData {

        @SerializedName("bloodGenerator")
        private BloodGenerator bloodGenerator;

        @SerializedName("manaGenerator")
        private ManaGenerator manaGenerator;

        @SerializedName("thaumGenerator")
        private ThaumGenerator thaumGenerator;

        @SerializedName("solidGenerators")
        private List<SolidGenerator> solidGenerators;

        @SerializedName("geothermalGenerators")
        private List<GeothermalGenerator> geothermalGenerators;

        @SerializedName("windGenerators")
        private List<WindGenerator> windGenerators;


        @SerializedName("reactorGenerator")
        private ReactorGenerator reactorGenerator;

    }

    /**
     * Common read view over generator sections; types with no matching stored value supply fixed
     * results through explicit overrides instead.
     */
    public static interface IGenerator {

        double getEnergyAmount();

        double getEnergyCapacity();

        int getTickRate();

        int getFuelConsume();

        int getTankCapacity();

    }

    /**
     * All five interface values come from Lombok getters over these fields; defaults are energy
     * 100, tick rate 100, fuelConsume 1000 and tank 100000.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class BloodGenerator implements IGenerator {

        @SerializedName("energyAmount")
        private double energyAmount;

        @SerializedName("energyCapacity")
        private double energyCapacity;

        @SerializedName("tickRate")
        private int tickRate;

        @SerializedName("fuelConsume")
        private int fuelConsume;

        @SerializedName("tankCapacity")
        private int tankCapacity;

    }

    /**
     * Same fields as BloodGenerator; defaults differ in energy 200, tick rate 200 and fuelConsume
     * 300.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class ManaGenerator implements IGenerator {

        @SerializedName("energyAmount")
        private double energyAmount;

        @SerializedName("energyCapacity")
        private double energyCapacity;

        @SerializedName("tickRate")
        private int tickRate;

        @SerializedName("fuelConsume")
        private int fuelConsume;

        @SerializedName("tankCapacity")
        private int tankCapacity;

    }

    /**
     * Adds three aspect settings beyond the IGenerator set, and those can only be read after
     * getThaumData, not through the interface.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class ThaumGenerator implements IGenerator {

        @SerializedName("energyAmount")
        private double energyAmount;

        @SerializedName("energyCapacity")
        private double energyCapacity;

        @SerializedName("tickRate")
        private int tickRate;

        @SerializedName("fuelConsume")
        private int fuelConsume;

        @SerializedName("tankCapacity")
        private int tankCapacity;

        @SerializedName("aspectName")
        private String aspectName;

        @SerializedName("aspectDrainRate")
        private int aspectDrainRate;

        @SerializedName("aspectDrainRange")
        private int aspectDrainRange;

    }

    /**
     * Stores no energy amount, fuel use or tank, so the overrides below supply these to IGenerator
     * and map the tick rate onto fuelBurnRate.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class SolidGenerator implements IGenerator {

        @SerializedName("generatorLevel")
        private int generatorLevel;
        @SerializedName("energyCapacity")
        private double energyCapacity;
        @SerializedName("fuelBurnRate")
        private int fuelBurnRate;
        @SerializedName("multiplier")
        private float multiplier;

        /**
         * Lombok skips generating a getter where a method of that name is already written, so
         * these explicit methods are what IGenerator calls.
         */
        @Override
        public double getEnergyAmount() {
            return 0;
        }

        @Override
        public int getTickRate() {
            return fuelBurnRate;
        }

        @Override
        public int getFuelConsume() {
            return 0;
        }

        @Override
        public int getTankCapacity() {
            return 0;
        }
    }

    /**
     * Only energy amount and tick rate are overridden here, while tank capacity and fuel use come
     * from Lombok getters over the stored fields.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class GeothermalGenerator implements IGenerator {
        @SerializedName("generatorLevel")
        private int generatorLevel;

        @SerializedName("energyCapacity")
        private double energyCapacity;

        @SerializedName("fuelBurnRate")
        private int fuelBurnRate;

        @SerializedName("multiplier")
        private float multiplier;

        @SerializedName("tankCapacity")
        private int tankCapacity;

        @SerializedName("fuelConsume")
        private int fuelConsume;

        @Override
        public double getEnergyAmount() {
            return 0.0;
        }

        @Override
        public int getTickRate() {
            return fuelBurnRate;
        }
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class WindGenerator implements IGenerator {
        @SerializedName("generatorLevel")
        private int generatorLevel;
        @SerializedName("energyCapacity")
        private double energyCapacity;
        @SerializedName("rotorDamage")
        private int rotorDamage;
        @SerializedName("filteredItems")
        private List<FilteredItems> filteredItems;

        @Override
        public double getEnergyAmount() {
            return 0.0;
        }

        @Override
        public int getTickRate() {
            return 0;
        }

        @Override
        public int getFuelConsume() {
            return 0;
        }

        @Override
        public int getTankCapacity() {
            return 0;
        }
    }

    @EqualsAndHashCode
    @ToString
    @Builder
    @Getter
    @Setter
    @Accessors(chain = true)
    public static class FilteredItems {
        private String name;
        private int meta;

        /**
         * Looked up again on each call from name and meta, together with an empty string and 1;
         * nothing is kept in a field.
         */
        public ItemStack getFilteredItem() {
            return ItemStackUtils.getItemStack(name, meta, "", 1);
        }
    }

    /**
     * Keeps two tank sizes instead of one, so getTankCapacity through IGenerator reports 0 and
     * callers need getResourceTankCapacity or getProductTankCapacity; the tick rate comes from the
     * stored field.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @ToString
    @EqualsAndHashCode
    @Builder
    public static class ReactorGenerator implements IGenerator {

        @SerializedName("tickRate")
        private int tickRate;

        @SerializedName("energyCapacity")
        private double energyCapacity;

        @SerializedName("resourceTankCapacity")
        private int resourceTankCapacity;

        @SerializedName("productTankCapacity")
        private int productTankCapacity;

        @SerializedName("multiplier")
        private float multiplier;

        @Override
        public double getEnergyAmount() {
            return 0;
        }

        @Override
        public int getFuelConsume() {
            return 0;
        }

        @Override
        public int getTankCapacity() {
            return 0;
        }
    }

    // Lazily created singleton; the reference itself stands in for a cached null
    public static EnergyGeneratorConfig getInstance() {
        // The first read happens outside the lock, so once the instance is built, later calls
        // return without synchronizing.
        Object tempInstance = instance.get();
        if (tempInstance == null) {
            // Every caller locks on the same AtomicReference object, so only one thread at a time
            // can construct the config.
            synchronized (instance) {
                // Re-read under the lock, because another thread may have built the config while
                // this one waited; without this step a second config would be created and init
                // would run twice.
                tempInstance = instance.get();
                if (tempInstance == null) {
                    EnergyGeneratorConfig actualInstance = new EnergyGeneratorConfig();
                    tempInstance = actualInstance == null ? instance : actualInstance;
                    instance.set(tempInstance);
                }
            }
        }
        // An identity comparison with the reference object chooses between null and the cast
        // config; the cast cannot fail, since only an EnergyGeneratorConfig or the reference
        // itself is ever stored.
        return (EnergyGeneratorConfig) (tempInstance == instance ? null : tempInstance);
    }
}
