// Stand-in for MineTweaker's NBTConverter: turns an NBT tag into script data written as a ZenScript literal.
package minetweaker.mc1710.data;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.data.IData;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

/**
 * Returns data that can only print its literal and ignores immutable, unlike MineTweaker, which
 * builds typed maps, lists and values.
 */
public class NBTConverter {
    public static IData from(NBTBase tag, boolean immutable) {
        String text = literal(tag);
        return new IData() {
            @Override
            public String toString() {
                return text;
            }
        };
    }

    private static String literal(NBTBase tag) {
        if (tag instanceof NBTTagString s) return "\"" + s.func_150285_a_().replace("\"", "\\\"") + "\"";
        if (!(tag instanceof NBTTagCompound c)) return String.valueOf(tag);
        List<String> keys = new ArrayList<>(c.func_150296_c());
        keys.sort(null);
        List<String> parts = new ArrayList<>();
        for (String key : keys) parts.add(key + ": " + literal(c.func_74781_a(key)));
        return "{" + String.join(", ", parts) + "}";
    }
}
