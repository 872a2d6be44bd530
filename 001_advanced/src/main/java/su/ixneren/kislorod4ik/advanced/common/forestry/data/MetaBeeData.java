/*
 * Immutable description of one bee species as read from JSON: colours, climate, flags, product and
 * specialty drops, breeding parents and chance, and genome overrides. Gson fills the public final
 * fields by the annotated keys, while the Lombok builder allows construction in code.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.data;

import com.google.gson.annotations.SerializedName;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.core.EnumHumidity;
import forestry.api.core.EnumTemperature;

import java.util.List;
import java.util.Map;

import lombok.Builder;

@Builder
public class MetaBeeData {

    @SerializedName("name")
    public final String name;

    @SerializedName("branch")
    public final String branch;

    @SerializedName("firstColor")
    public final int firstColor;

    @SerializedName("secondColor")
    public final int secondColor;

    @SerializedName("glowing")
    public final boolean glowing;

    @SerializedName("dominant")
    public final boolean dominant;

    @SerializedName("secret")
    public final boolean secret;

    @SerializedName("speciesCounted")
    public final boolean speciesCounted;

    @SerializedName("humidity")
    public final EnumHumidity humidity;

    @SerializedName("temperature")
    public final EnumTemperature temperature;

    @SerializedName("nocturnal")
    public final boolean nocturnal;

    @SerializedName("products")
    public final List<MetaBeeDrop> products;

    @SerializedName("specialty")
    public final List<MetaBeeDrop> specialty;

    @SerializedName("base")
    public final String base;

    /**
     * The JSON key is snake_case while the field is camelCase, so renaming the field leaves the
     * data format unchanged, but editing the annotation breaks existing files.
     */
    @SerializedName("chance_breeding")
    public final int chanceBreeding;

    @SerializedName("parent")
    public final List<String> parent;

    /**
     * Keys are chromosome enum constants, each mapped to a string value.
     */
    @SerializedName("overwrite_genome")
    public final Map<EnumBeeChromosome, String> overwriteGenome;

    @SerializedName("custom_icons")
    public final String customIcons;

}
