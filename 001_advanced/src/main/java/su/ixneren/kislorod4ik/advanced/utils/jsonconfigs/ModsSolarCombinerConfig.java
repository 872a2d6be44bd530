/*
 * Holds the solar combiner settings that are read from and written to a JSON config named
 * "mods_solar_combiner", in three lists for liquid, mana and thaum combiners. createDefault builds
 * the starting data, and getType tells Gson which class to map the JSON onto. Lookups take a
 * combiner name and search the matching list in getBody() for the first entry with that name. The
 * shared getters take a retriever function such as getLiquidData, so one method serves every
 * combiner kind, and each falls back to a fixed default when no entry has that name. Items and
 * Panels turn item names and meta values into ItemStacks.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

public class ModsSolarCombinerConfig extends JsonConfig<ModsSolarCombinerConfig.CombinerData> {

    /**
     * Every caller shares this one instance through the generated getter.
     */
    @Getter(lazy = true)
    private static final ModsSolarCombinerConfig instance = new ModsSolarCombinerConfig();

    protected ModsSolarCombinerConfig() {
        setName("mods_solar_combiner");
        init();
    }

    @Override
    protected CombinerData createDefault() {
        // Default panel configurations
        List<Panels> defaultPanels = new ArrayList<>();
        defaultPanels.add(Panels.builder().name("metaadvanced:solarPanelTestPanel1").meta(0).build());
        defaultPanels.add(Panels.builder().name("metaadvanced:solarPanelTestPanel2").meta(0).build());

        return CombinerData.builder()
            .liquidCombiner(initLiquidCombiner(defaultPanels))
            .manaCombiner(initManaCombiner(defaultPanels))
            .thaumCombiner(initThaumcraftCombiner(defaultPanels))
            .build();
    }

    private List<LiquidCombiner> initLiquidCombiner(List<Panels> panels) {
        List<LiquidCombiner> data = new ArrayList<>();
        // The builder is called with no fields, so every field starts at zero or null and is then
        // filled by the chained setters, which return the same object.
        data.add(LiquidCombiner.builder()
            .build()
            .setName("blood")
            .setFuelName("water")
            .setFuelCapacity(1_000_000)
            .setFuelAmountPerTick(1000)
            .setEnergyMultiplier(1.3f)
            .setSpecialBufferCapacity(5E10)
            .setSpecialOutputName(new Items("minecraft:diamond", 0, 1))
            .setPanels(panels));

        data.add(LiquidCombiner.builder()
            .build()
            .setName("divine")
            .setFuelName("lava")
            .setFuelCapacity(1_000_000)
            .setFuelAmountPerTick(10_000)
            .setEnergyMultiplier(2.6f)
            .setSpecialBufferCapacity(5E10)
            .setSpecialOutputName(new Items("minecraft:diamond", 0, 1))
            .setPanels(panels));

        data.add(LiquidCombiner.builder()
            .build()
            .setName("forestry")
            .setFuelName("lava")
            .setFuelCapacity(1_000_000)
            .setFuelAmountPerTick(10_000)
            .setEnergyMultiplier(8.6f)
            .setSpecialBufferCapacity(5E10)
            .setSpecialOutputName(new Items("minecraft:diamond", 0, 1))
            .setPanels(panels));
        return data;
    }

    /**
     * Builds a single mana entry that, unlike the liquid entries, has no fuel name but sets a mana
     * amount and range read back by getManaReceiveAmount and getManaReceiveRange.
     */
    private List<ManaCombiner> initManaCombiner(List<Panels> panels) {
        List<ManaCombiner> data = new ArrayList<>();
        data.add(ManaCombiner.builder()
            .build()
            .setName("mana")
            .setFuelAmountPerTick(1_000)
            .setManaReceiveAmount(1_000_000_000)
            .setManaReceiveRange(10)
            .setFuelCapacity(1_000_000)
            .setEnergyMultiplier(1.3f)
            .setSpecialBufferCapacity(5E10)
            .setSpecialOutputName(new Items("minecraft:diamond", 0, 1))
            .setPanels(panels));
        return data;
    }

    /**
     * Builds a single thaum entry whose drain rate and range are read back by getAspectDrainRate
     * and getAspectDrainRange.
     */
    private List<ThaumCombiner> initThaumcraftCombiner(List<Panels> panels) {
        List<ThaumCombiner> data = new ArrayList<>();
        data.add(ThaumCombiner.builder()
            .build()
            .setName("thaum")
            .setFuelAmountPerTick(10)
            .setAspectDrainRate(100)
            .setAspectDrainRange(8)
            .setFuelCapacity(1_000_000)
            .setEnergyMultiplier(1.3f)
            .setSpecialBufferCapacity(5E10)
            .setSpecialOutputName(new Items("minecraft:diamond", 0, 1))
            .setPanels(panels));
        return data;
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the generic type at runtime, so Gson can see CombinerData,
        // including the element types of its lists.
        return new TypeToken<CombinerData>() {
        }.getType();
    }

    /**
     * Scans the list in order and returns the first entry whose name equals the given one, so with
     * duplicate names only the earliest counts; an empty list gives an empty Optional.
     */
    private <T extends ICombiner> Optional<T> getCombinerData(String name, List<T> combinerList) {
        return combinerList.stream()
            .filter(data -> data.getName()
                .equals(name))
            .findFirst();
    }

    /**
     * Holds what every combiner kind has in common, so the retriever-based getters below can read
     * any of the three kinds through one type.
     */
    public interface ICombiner {

        String getName();

        double getSpecialBufferCapacity();

        Items getSpecialOutputName();

        List<Panels> getPanels();

        int getFuelAmountPerTick();

        int getFuelCapacity();

        float getEnergyMultiplier();
    }

    /**
     * Finds the combiner through the given retriever and turns each panel entry into a stack with
     * amount 1; an unknown name gives an empty list, not null.
     */
    public List<ItemStack> getPanels(String combinerName, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        List<ItemStack> panels = new ArrayList<>();
        dataRetriever.apply(combinerName)
            .ifPresent(data -> {
                for (Panels panel : data.getPanels()) {
                    // Skips null entries, which a JSON array holding null can produce.
                    if (panel != null) {
                        panels.add(panel.getPanelStack());
                    }
                }
            });
        return panels;
    }

    /**
     * An unknown name yields 1.0, so callers that multiply by this result leave the energy
     * unchanged.
     */
    public float getEnergyMultiplier(String name, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        return dataRetriever.apply(name)
            .map(ICombiner::getEnergyMultiplier)
            .orElse(1.0f);
    }

    /**
     * An unknown name yields 0 fuel per tick.
     */
    public int getFuelAmountPerTick(String name, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        return dataRetriever.apply(name)
            .map(ICombiner::getFuelAmountPerTick)
            .orElse(0);
    }

    /**
     * An unknown name yields a capacity of 10000, not the 1_000_000 that the defaults use.
     */
    public int getFuelCapacity(String name, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        return dataRetriever.apply(name)
            .map(ICombiner::getFuelCapacity)
            .orElse(10000);
    }

    /**
     * An unknown name falls back to 5E10, the same buffer size every default combiner uses.
     */
    public double getSpecialBufferCapacity(String name, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        return dataRetriever.apply(name)
            .map(ICombiner::getSpecialBufferCapacity)
            .orElse(5E10);
    }

    /**
     * Unlike the other getters, this one returns null for an unknown name, so callers must check
     * for null.
     */
    public ItemStack getSpecialOutput(String name, Function<String, Optional<? extends ICombiner>> dataRetriever) {
        return dataRetriever.apply(name)
            .map(data -> data.getSpecialOutputName()
                .getOutputStack())
            .orElse(null);
    }

    public Optional<LiquidCombiner> getLiquidData(String name) {
        return getCombinerData(name, getBody().getLiquidCombiner());
    }

    /**
     * The fallback of 4 applies only when no mana entry has the name; a configured 0 or negative
     * range is returned unchanged.
     */
    public int getManaReceiveRange(String name) {
        return getManaData(name).map(ManaCombiner::getManaReceiveRange)
            .orElse(4);
    }

    /**
     * Any configured value of zero or below is replaced by 1_000_000_000. For example, 0 and -5
     * both give 1_000_000_000, while 500 gives 500. An unknown name gives the same 1_000_000_000.
     */
    public int getManaReceiveAmount(String name) {
        return getManaData(name).map(combiner -> combiner.manaReceiveAmount <= 0 ? 1_000_000_000 : combiner.manaReceiveAmount)
            .orElse(1_000_000_000);
    }

    public Optional<ManaCombiner> getManaData(String name) {
        return getCombinerData(name, getBody().getManaCombiner());
    }

    /**
     * Both aspect getters return 0 when no thaum entry has the name.
     */
    public int getAspectDrainRange(String name) {
        return getThaumData(name).map(ThaumCombiner::getAspectDrainRange)
            .orElse(0);
    }

    public int getAspectDrainRate(String name) {
        return getThaumData(name).map(ThaumCombiner::getAspectDrainRate)
            .orElse(0);
    }

    public Optional<ThaumCombiner> getThaumData(String name) {
        return getCombinerData(name, getBody().getThaumCombiner());
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    @Builder
    @EqualsAndHashCode
    @ToString
    public static class CombinerData {

        @SerializedName("liquidCombiner")
        private List<LiquidCombiner> liquidCombiner;
        @SerializedName("manaCombiner")
        private List<ManaCombiner> manaCombiner;
        @SerializedName("thaumCombiner")
        private List<ThaumCombiner> thaumCombiner;
    }

    @Builder
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class LiquidCombiner implements ICombiner {

        @SerializedName("name")
        private String name;
        @SerializedName("fuelName")
        private String fuelName;
        @SerializedName("fuelAmountPerTick")
        private int fuelAmountPerTick;
        @SerializedName("fuelCapacity")
        private int fuelCapacity;
        @SerializedName("energyMultiplier")
        private float energyMultiplier;
        @SerializedName("specialBufferCapacity")
        private double specialBufferCapacity;
        @SerializedName("specialOutputName")
        private Items specialOutputName;
        @SerializedName("panels")
        private List<Panels> panels;
    }

    @EqualsAndHashCode
    @ToString
    @Builder
    @Getter
    @Setter
    @Accessors(chain = true)
    public static class ManaCombiner implements ICombiner {

        @SerializedName("name")
        private String name;
        @SerializedName("fuelAmountPerTick")
        private int fuelAmountPerTick;
        @SerializedName("fuelCapacity")
        private int fuelCapacity;
        @SerializedName("energyMultiplier")
        private float energyMultiplier;
        @SerializedName("manaReceiveAmount")
        private int manaReceiveAmount;
        @SerializedName("manaReceiveRange")
        private int manaReceiveRange;
        @SerializedName("specialBufferCapacity")
        private double specialBufferCapacity;
        @SerializedName("specialOutputName")
        private Items specialOutputName;
        @SerializedName("panels")
        private List<Panels> panels;
    }

    @EqualsAndHashCode
    @ToString
    @Setter
    @Accessors(chain = true)
    @Getter
    @Builder
    public static class ThaumCombiner implements ICombiner {

        @SerializedName("name")
        private String name;
        @SerializedName("fuelAmountPerTick")
        private int fuelAmountPerTick;
        @SerializedName("aspectDrainRate")
        private int aspectDrainRate;
        @SerializedName("aspectDrainRange")
        private int aspectDrainRange;
        @SerializedName("fuelCapacity")
        private int fuelCapacity;
        @SerializedName("energyMultiplier")
        private float energyMultiplier;
        @SerializedName("specialBufferCapacity")
        private double specialBufferCapacity;
        @SerializedName("specialOutputName")
        private Items specialOutputName;
        @SerializedName("panels")
        private List<Panels> panels;
    }

    @Setter
    @Accessors(chain = true)
    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    public static class Items {

        private String name;
        private int meta;
        private int amount;

        public ItemStack getOutputStack() {
            // Builds the stack from the name, meta and amount, passing an empty string as the
            // third argument.
            return ItemStackUtils.getItemStack(name, meta, "", amount);
        }
    }

    @Setter
    @Accessors(chain = true)
    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    public static class Panels {

        private String name;
        private int meta;

        public ItemStack getPanelStack() {
            // Always builds a stack of exactly one item.
            return ItemStackUtils.getItemStack(name, meta, "", 1);
        }
    }
}
