/*
 * Converts a MetaBeeDrop to and from one JSON string of the form "chance% - id:meta[:[nbt]] *
 * amount". Deserialize matches the regex and feeds its groups into the builder, and serialize
 * writes the fields back in the same layout, so the pattern and the format string must change
 * together.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeDrop;

public class BeeDropJsonAdapter implements JsonSerializer<MetaBeeDrop>, JsonDeserializer<MetaBeeDrop> {
    // "<chance>% - <id>:<meta>[:[<nbt>]] * <amount>"
    private static final Pattern patternDrop = Pattern.compile("^(.+)%\\s*-\\s*(.+):(\\d+)(?::\\[(.*)])?\\s*\\*\\s*(\\d+)$");

    @Override
    public MetaBeeDrop deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Matcher matcher = patternDrop.matcher(json.getAsString());
        // A string that does not match yields MetaBeeDrop.DIRT instead of an exception, but a
        // matched chance that is not a number still throws NumberFormatException.
        if (!matcher.find()) {
            return MetaBeeDrop.DIRT;
        }
        // The percent becomes a fraction: "25% - minecraft:dirt:0 * 2" gives chance 0.25, id
        // "minecraft:dirt", meta 0, nbt null, amount 2.
        return MetaBeeDrop.builder()
                .chance(Float.parseFloat(matcher.group(1)) / 100f)
                .id(matcher.group(2))
                .meta(Integer.parseInt(matcher.group(3)))
                .nbt(matcher.group(4))
                .amount(Integer.parseInt(matcher.group(5)))
                .build();
    }

    @Override
    public JsonElement serialize(MetaBeeDrop src, Type typeOfSrc, JsonSerializationContext context) {
        // Scales chance back by 100, so 0.25 prints as "25.0%", and adds the ":[nbt]" part only
        // when nbt is non-empty.
        return new JsonPrimitive(String.format("%s%% - %s:%s%s * %s", src.chance * 100, src.id, src.meta, (src.nbt != null && !src.nbt.isEmpty()) ? String.format(":[%s]", src.nbt) : "", src.amount));
    }
}
