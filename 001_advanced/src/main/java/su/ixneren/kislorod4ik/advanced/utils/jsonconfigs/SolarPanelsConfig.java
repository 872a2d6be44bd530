package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Data;
import lombok.Generated;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

public class SolarPanelsConfig extends JsonConfig<List<SolarPanelsConfig.DataPanel>>{
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    protected SolarPanelsConfig() {
        setName("solarPanels");
        init();
    }

    @Override
    protected List<DataPanel> createDefault() {
        return Arrays.asList(
            DataPanel.builder().build()
                .setName("TestPanel1")
                .setDay(2_000D)
                .setNight(1_000D)
                .setIgnoreConditions(false)
                .setIgnoreChargeLimit(false)
                .setMaxStorage(200_000D)
                .setMaxOutput(4_000D)
                .setHasTile(true)
                .setTextures(new String[] {"bottom", "top", "side1", "side2", "side3", "side4"})
                .setIconIndex(0),
             DataPanel.builder().build()
                .setName("TestPanel2")
                .setDay(2_500D)
                .setNight(0D)
                .setIgnoreConditions(true)
                .setIgnoreChargeLimit(true)
                .setMaxStorage(300_000D)
                .setMaxOutput(5_000D)
                .setHasTile(true)
                .setTextures(new String[] {"bottom", "top", "side1", "side2", "side3", "side4"})
                .setIconIndex(1)
        );
    }

    public DataPanel findWithName(String name) {
        for (DataPanel dataPanel : this.body) {
            if (dataPanel.getName().equals(name)) return dataPanel;
        }
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<DataPanel>>() {}.getType();
    }

    // Lazily created singleton (double-checked locking)
    @Generated
    public static SolarPanelsConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    SolarPanelsConfig actualValue = new SolarPanelsConfig();
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }
        return (SolarPanelsConfig) (value == instance ? null : value);
    }

    @Builder
    @Data
    @FieldDefaults(level = AccessLevel.PRIVATE)
    @Accessors(chain = true)
    public static class DataPanel {
        @SerializedName("name")
        String name;
        @SerializedName("night")
        double night;
        @SerializedName("day")
        double day;
        @SerializedName("ignoreConditions")
        boolean ignoreConditions;

        @SerializedName("ignoreChargeLimit")
        boolean ignoreChargeLimit;

        @SerializedName("hasTile")
        boolean hasTile;

        @SerializedName("maxStorage")
        double maxStorage;

        @SerializedName("maxOutput")
        double maxOutput;

        @SerializedName("textures")
        String[] textures;

        @SerializedName("iconIndex")
        int iconIndex;
    }
}
