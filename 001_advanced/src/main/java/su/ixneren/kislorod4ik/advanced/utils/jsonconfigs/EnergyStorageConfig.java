/*
 * Keeps a list of energy storage entries, loaded from energyStorage.json through JsonConfig and
 * shared as one lazily created instance. The constructor sets the name before init, so that file
 * name is the one read or, when absent, written with a single default entry. The concrete list
 * type from getType is what Gson uses to build DataStorage objects when reading.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

public class EnergyStorageConfig extends JsonConfig<List<EnergyStorageConfig.DataStorage>> {
    /**
     * Holds Object and is cast on return; it stays null until the first getInstance call stores
     * the instance.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private EnergyStorageConfig() {
        // Must come before init, which builds the file name from the current name.
        setName("energyStorage");
        init();
    }

    // Lazily creates the config on first access, thread-safe
    public static EnergyStorageConfig getInstance() {
        // Double-checked locking: the second read inside the lock stops two threads that both saw
        // null from each constructing and loading a config.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new EnergyStorageConfig();
                    instance.set(value);
                }
            }
        }
        return (EnergyStorageConfig) value;
    }

    @Override
    protected List<DataStorage> createDefault() {
        // builder().build() yields an entry with every field at its default, then the chained
        // setters fill it in; the result is an immutable one-element list.
        return Collections.singletonList(DataStorage.builder().build()
                .setName("energyStorage")
                .setIgnoreChargeLimit(true)
                .setMaxStorage(200000)
                .setMaxOutput(4000)
                .setTopTexture(new String[] {"top", "top_active"})
                .setOutputTexture("side_output")
                .setTextures(new String[] {"bottom", "side1", "side2", "side3"})
        );
    }

    @Override
    protected Type getType() {
        // The anonymous subclass captures the full List<DataStorage> type, whereas the inherited
        // version captures only the type variable, which gives Gson no element class.
        return new TypeToken<List<DataStorage>>() {}.getType();
    }

    /**
     * Lombok supplies getters, equality and toString over all fields, while the setters are
     * written by hand to return this for chaining; each serialized key equals its field name.
     */
    @Getter
    @Builder
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class DataStorage {
        @SerializedName("name")
        private String name;

        @SerializedName("ignoreChargeLimit")
        private boolean ignoreChargeLimit;

        @SerializedName("maxStorage")
        private double maxStorage;

        @SerializedName("maxOutput")
        private double maxOutput;

        @SerializedName("outputTexture")
        private String outputTexture;

        @SerializedName("topTexture")
        private String[] topTexture;

        @SerializedName("textures")
        private String[] textures;

        public DataStorage setName(String name) {
            this.name = name;
            return this;
        }

        public DataStorage setIgnoreChargeLimit(boolean ignoreChargeLimit) {
            this.ignoreChargeLimit = ignoreChargeLimit;
            return this;
        }

        public DataStorage setMaxStorage(double maxStorage) {
            this.maxStorage = maxStorage;
            return this;
        }

        public DataStorage setMaxOutput(double maxOutput) {
            this.maxOutput = maxOutput;
            return this;
        }

        public DataStorage setOutputTexture(String outputTexture) {
            this.outputTexture = outputTexture;
            return this;
        }

        public DataStorage setTopTexture(String[] topTexture) {
            this.topTexture = topTexture;
            return this;
        }

        public DataStorage setTextures(String[] textures) {
            this.textures = textures;
            return this;
        }
    }
}
