/*
 * Keeps one setting, the default energy capacity of the advanced electrolyzer, as a single JSON
 * object named "advanced_electrolyzer" in the metaadvanced directory. When no data exists, the
 * capacity is 100000.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metaadvanced")
public class AdvancedElectrolyzerConfig extends JsonConfig<AdvancedElectrolyzerConfig.Data> {

    private AdvancedElectrolyzerConfig() {
        super();

        this.setName("advanced_electrolyzer");

        this.init();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type at runtime, so the JSON is read as
     * one Data object rather than a list.
     */
    @Override
    protected Type getType() {
        return new TypeToken<Data>() {}.getType();
    }

    @Override
    protected Data createDefault() {
        return new Data(100000d);
    }

    /**
     * This is the single shared instance, built by the private constructor and exposed through a
     * Lombok-generated getter.
     */
    @Getter(lazy = true)
    private static final AdvancedElectrolyzerConfig instance = new AdvancedElectrolyzerConfig();

    @Builder
    @Setter
    @Getter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class Data {
        @SerializedName("defaultEnergyCapacity")
        private double defaultEnergyCapacity;
    }
}
