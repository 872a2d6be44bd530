/*
 * Keeps wind rotor settings (radius, durability, efficiency and a wind strength range) as the
 * "wind_rotors" JSON config, with one shared instance built lazily on first access. Callers look
 * up rotors by name and get an Optional back.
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

public class WindRotorConfig extends JsonConfig<List<WindRotorConfig.Data>> {

    @Getter(lazy = true)
    private static final WindRotorConfig instance = new WindRotorConfig();


    private WindRotorConfig() {
        setName("wind_rotors");
        init();
    }

    @Override
    protected List<Data> createDefault() {
        List<Data> storages = new ArrayList<>();

        // The three defaults differ only in efficiency, which doubles at each tier: 160, 320, 640.
        storages.add(Data.builder().name("iridium").radius(11).durability(12096000).efficiency(160).minWindStrength(10).maxWindStrength(120).build());
        storages.add(Data.builder().name("quantum").radius(11).durability(12096000).efficiency(320).minWindStrength(10).maxWindStrength(120).build());
        storages.add(Data.builder().name("ultimate").radius(11).durability(12096000).efficiency(640).minWindStrength(10).maxWindStrength(120).build());

        return storages;
    }

    @Override
    protected Type getType() {
        // Keeps List<Data> past erasure so that Gson deserializes each element as Data.
        return new TypeToken<List<Data>>() {}.getType();
    }

    /**
     * Returns the first entry whose name equals rotorName, or empty if there is none. There is no
     * zero fallback here, so callers must handle the empty case.
     */
    public Optional<Data> getData(String rotorName) {
        return getBody().stream()
            .filter(data -> Objects.equals(data.getName(), rotorName))
            .findFirst();
    }

    /**
     * Chained accessors make each setter return this, so setter calls can be strung together.
     */
    @Setter @Getter
    @Accessors(chain = true)
    @Builder
    @EqualsAndHashCode
    @ToString
    public static class Data {

        @SerializedName("name")
        private String name;
        @SerializedName("radius")
        private int radius;
        @SerializedName("durability")
        private int durability;
        @SerializedName("efficiency")
        private float efficiency;
        @SerializedName("minWindStrength")
        private double minWindStrength;
        @SerializedName("maxWindStrength")
        private double maxWindStrength;
    }
}
