/*
 * Holds the list of quantum armor variants as one JSON-backed config, using JsonConfig with a list
 * of DataQuantumArmor as its payload. One shared instance is built through a private constructor
 * that sets the config name and then calls init. createDefault supplies seven variants, and
 * getType gives the full generic list type for deserializing the JSON. Each variant is a
 * DataQuantumArmor whose serialized keys match its field names, so a JSON entry looks like
 * {"name": "red", "maxCharge": 1.0E7, ...}.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * The type argument fixes the payload as a list of variants, so createDefault and getType must
 * both agree on List<DataQuantumArmor>.
 */
public class QuantumArmorConfig extends JsonConfig<List<QuantumArmorConfig.DataQuantumArmor>>{

    /**
     * The single shared instance, exposed through the Lombok-generated getter; because the
     * constructor is private, no other instance of this class can be made outside it.
     */
    @Getter(lazy = true)
    private static final QuantumArmorConfig instance = new QuantumArmorConfig();

    /**
     * Private so callers reach the config only through the shared instance.
     */
    private QuantumArmorConfig() {
        // The name is assigned before init() so it is already in place when init runs; swapping
        // these two calls would run init with no name set.
        this.setName("quantumArmors");
        this.init();
    }


    /**
     * Builds the fallback list of seven variants, all sharing the same charge, transfer and damage
     * values and differing only in name, streak colour and the rainbow flag.
     */
    @Override
    protected List<DataQuantumArmor> createDefault() {
        // Arrays.asList returns a fixed-size list, and Collections.singleton returns an immutable
        // set, so adding or removing items in these defaults throws UnsupportedOperationException.
        // Each entry starts from builder().build() with every field at its zero, false or null
        // default, then fills all twelve fields through chained setters. For example, maxCharge
        // 1e7 is 10,000,000 and maxChargeGravi 1e8 is ten times that.
        return Arrays.asList(
                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("black")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0xffffff)
                        .setStreakRainbow(false),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build()
                        .setName("rgb")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0xffffff)
                        .setStreakRainbow(true),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("red")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0xff0000)
                        .setStreakRainbow(false),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("green")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0x00ff00)
                        .setStreakRainbow(false),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("blue")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0x0000ff)
                        .setStreakRainbow(false),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("aqua")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0x00ffff)
                        .setStreakRainbow(false),

                QuantumArmorConfig.DataQuantumArmor.builder()
                        .build().setName("pink")
                        .setMaxCharge(1e7)
                        .setMaxChargeGravi(1e8)
                        .setTransferLimit(1e6)
                        .setAbsorptionRatio(1)
                        .setEnergyPerDamage(10_000)
                        .setIgnoreDamageTypes(Collections.singleton("magic"))
                        .setNoByPassDamageTypes(Collections.singleton("inFire"))
                        .setStreakRender(true)
                        .setStreakName("tron")
                        .setStreakColor(0xff00ff)
                        .setStreakRainbow(false)
        );
    }

    /**
     * A TypeToken subclass keeps the element type at runtime; a plain List.class would lose it to
     * erasure, and Gson would then produce generic maps instead of DataQuantumArmor objects.
     */
    @Override
    protected Type getType() {
        return new TypeToken<List<DataQuantumArmor>>(){}.getType();
    }


    @Builder
    @Data
    @Accessors(chain = true)
    public static class DataQuantumArmor {
        /**
         * Names "black" to "pink" identify the variants in the defaults; nothing here enforces
         * uniqueness.
         */
        @SerializedName("name") private String name;
        @SerializedName("maxCharge") private double maxCharge;
        @SerializedName("maxChargeGravi") private double maxChargeGravi;
        @SerializedName("transferLimit") private double transferLimit;
        @SerializedName("absorptionRatio") private double absorptionRatio;
        /**
         * An int here, unlike the double charge fields; the defaults use 10_000.
         */
        @SerializedName("energyPerDamage") private int energyPerDamage;
        /**
         * Deserialized sets come from Gson, while the defaults use single-element immutable sets.
         * A key missing from the JSON leaves the set null.
         */
        @SerializedName("ignoreDamageTypes") private Set<String> ignoreDamageTypes;
        @SerializedName("noByPassDamageTypes") private Set<String> noByPassDamageTypes;
        @SerializedName("streakRender") private boolean streakRender;
        @SerializedName("streakName") private String streakName;
        /**
         * Packed 0xRRGGBB value: 0xff0000 is red and 0x00ffff is aqua. The "rgb" entry keeps
         * 0xffffff but sets streakRainbow to true.
         */
        @SerializedName("streakColor") private int streakColor;
        @SerializedName("streakRainbow") private boolean streakRainbow;
    }


}
