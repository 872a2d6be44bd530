/*
 * Converts a Cords.Cord to and from an "x,y" string. Deserialize lets MiscUtils.parseCordFromJson
 * split the JSON value and pass the pieces to a callback.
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

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public class CordsCordJsonAdapter implements JsonSerializer<Cords.Cord>, JsonDeserializer<Cords.Cord> {

    @Override
    public JsonElement serialize(Cords.Cord src, Type typeOfSrc, JsonSerializationContext context) {
        // A cord with x 3 and y 4 becomes "3,4".
        return new JsonPrimitive(String.format("%s,%s", src.x, src.y));
    }

    @Override
    public Cords.Cord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Cords.Cord back = new Cords.Cord();
        MiscUtils.parseCordFromJson(json, args -> {
            // The values are applied only when exactly two arrive. Any other count returns the
            // freshly built Cord unchanged.
            if (args.length == 2) back.set(args[0], args[1]);
        });
        return back;
    }
}
