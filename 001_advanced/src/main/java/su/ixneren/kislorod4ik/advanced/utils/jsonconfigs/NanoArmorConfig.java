/*
 * Keeps the nano-armor presets as a JSON-backed list of DataNanoArmor records, held in one shared
 * instance that is built through the private constructor and reached through a Lombok-generated
 * getter. createDefault gives a single starter entry, and getType reports the generic list type to
 * the JsonConfig base class.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

public class NanoArmorConfig extends JsonConfig<List<NanoArmorConfig.DataNanoArmor>>{
    @Getter(lazy = true)
    private static final NanoArmorConfig instance = new NanoArmorConfig();

    private NanoArmorConfig(){
        setName("nanoArmors");
        init();
    }

    @Override
    protected List<DataNanoArmor> createDefault() {
        // builder().build() makes an entry with a null name and zero numbers. Because chain = true
        // makes each setter return the same object, the chained setters fill in that entry, and it
        // becomes the only element of an immutable list.
        return Collections.singletonList(
            DataNanoArmor.builder()
                .build()
                .setName("nanoTest")
                .setMaxCharge(10000000)
                .setMaxChargeGravi(100000000)
                .setTransferLimit(1000000)
                .setAbsorptionRatio(1)
                .setEnergyPerDamage(10000)
        );
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full List<DataNanoArmor> type at runtime,
        // which erasure would drop from a plain List.class.
        return new TypeToken<List<DataNanoArmor>>(){}.getType();
    }

    @Data
    @Builder
    @Accessors(chain = true)
    public static class DataNanoArmor{
        /**
         * The explicit keys fix the JSON names, so renaming a Java field does not change the
         * stored key.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("maxCharge")
        private double maxCharge;
        @SerializedName("maxChargeGravi")
        private double maxChargeGravi;
        @SerializedName("transferLimit")
        private double transferLimit;
        @SerializedName("absorptionRatio")
        private double absorptionRatio;
        @SerializedName("energyPerDamage")
        private int energyPerDamage;
    }
}
