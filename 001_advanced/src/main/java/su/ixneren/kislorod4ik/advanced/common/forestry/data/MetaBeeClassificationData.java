/*
 * Immutable classification name and Forestry class level, built with a Lombok builder and mapped
 * to JSON by the Gson key annotations.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.data;

import com.google.gson.annotations.SerializedName;

import forestry.api.genetics.IClassification;

import lombok.Builder;

@Builder
public class MetaBeeClassificationData {
    @SerializedName("name")
    public final String name;
    @SerializedName("level")
    public final IClassification.EnumClassLevel level;
}
