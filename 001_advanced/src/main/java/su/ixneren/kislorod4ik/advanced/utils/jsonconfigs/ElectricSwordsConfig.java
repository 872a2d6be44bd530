/*
 * Keeps a list of sword definitions as JSON under the name "electricSwords", reached through a
 * lazily created single instance. createDefault supplies one quantumSaber entry as the default
 * list. getType gives Gson the List of DataSword type so it can read the body back.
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

public class ElectricSwordsConfig extends JsonConfig<List<ElectricSwordsConfig.DataSword>> {

    @Getter(lazy = true)
    private static final ElectricSwordsConfig instance = new ElectricSwordsConfig();


    private ElectricSwordsConfig() {
        this.setName("electricSwords");
        this.init();
    }

    @Override
    protected List<DataSword> createDefault() {
        // The builder yields an empty entry, and the setters can be chained because chain
        // accessors make each one return the same object. The resulting list is immutable, and
        // defaultDamage stays 0.
        return Collections.singletonList(
            DataSword.builder().build()
                .setName("quantumSaber")
                .setDamage(100)
                .setMaxCharge(10000000d)
                .setTransferLimit(100000d)
                .setConsumeOnHit(200d)
                .setConsumePassive(64d)
                .setTextureActive("quantumSaber.active")
                .setTextureOff("quantumSaber.off")
        );
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<DataSword>>() {
        }.getType();
    }

    @Data
    @Builder
    @Accessors(chain = true)
    public static class DataSword {

        /**
         * Each JSON key equals its field name, so renaming a field keeps the JSON format only if
         * the annotation is left as it is.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("defaultDamage")
        private int defaultDamage;
        @SerializedName("damage")
        private int damage;
        /**
         * With the defaults, filling the 10,000,000 charge takes 100 transfers at the 100,000
         * limit.
         */
        @SerializedName("maxCharge")
        private double maxCharge;
        @SerializedName("transferLimit")
        private double transferLimit;
        @SerializedName("consumeOnHit")
        private double consumeOnHit;
        @SerializedName("consumePassive")
        private double consumePassive;

        @SerializedName("textureOff")
        private String textureOff;
        @SerializedName("textureActive")
        private String textureActive;

    }
}
