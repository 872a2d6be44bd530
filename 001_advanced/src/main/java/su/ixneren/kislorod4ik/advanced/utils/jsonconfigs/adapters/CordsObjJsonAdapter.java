/*
 * Converts a Cords.Obj to and from a comma-separated string of two or four numbers. The short
 * two-number form is written when the position is zero. Deserialize uses the matching two- or
 * four-argument set.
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

public class CordsObjJsonAdapter implements JsonSerializer<Cords.Obj>, JsonDeserializer<Cords.Obj> {

    @Override
    public JsonElement serialize(Cords.Obj src, Type typeOfSrc, JsonSerializationContext context) {
        String line = "";
        // The position is dropped only when both x and y are zero. With x 0, y 0, w 16 and h 8 the
        // result is "16,8", while x 2 gives "2,0,16,8".
        if (src.x != 0 || src.y != 0) {
            line += src.x + "," + src.y + ",";
        }
        return new JsonPrimitive(line + src.w + "," + src.h);
    }

    @Override
    public Cords.Obj deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Cords.Obj back = new Cords.Obj();
        MiscUtils.parseCordFromJson(json, args -> {
            // Counts other than 2 or 4 leave the default Obj as built.
            if (args.length == 2) back.set(args[0], args[1]);
            else if (args.length == 4) back.set(args[0], args[1], args[2], args[3]);
        });
        return back;
    }
}
