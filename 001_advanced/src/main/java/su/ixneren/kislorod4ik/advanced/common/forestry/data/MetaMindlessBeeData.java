/*
 * Immutable mindless bee description with a name, two colours, the bee types it covers and a
 * custom icons string, filled by Gson from the annotated keys or built in code via Lombok.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.data;

import com.google.gson.annotations.SerializedName;

import forestry.api.apiculture.EnumBeeType;

import lombok.Builder;

@Builder
public class MetaMindlessBeeData {
    @SerializedName("name")
    public final String name;
    @SerializedName("firstColor")
    public final int firstColor;
    @SerializedName("secondColor")
    public final int secondColor;
    @SerializedName("types")
    public final EnumBeeType[] types;
    @SerializedName("custom_icons")
    public final String customIcons;
}
