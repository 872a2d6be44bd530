// Stand-in for Minecraft's StatCollector: translates lang keys from the en_US.lang files shipped on the class path.
package net.minecraft.util;

import net.minecraft.launchwrapper.ClassPathScan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class StatCollector {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            for (String name : ClassPathScan.resources("assets/")) {
                if (!name.endsWith("/lang/en_US.lang")) continue;
                try (InputStream in = ClassPathScan.loader().getResourceAsStream(name)) {
                    if (in == null) continue;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = r.readLine()) != null; ) {
                        int eq = line.indexOf('=');
                        // Values are kept as written; Minecraft's StringTranslate turns %d and %f
                        // placeholders into %s when loading.
                        if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return table;
    }

    public static String func_74838_a(String key) {
        String v = table().get(key);
        return v == null ? key : v;
    }

    public static String translateToLocal(String key) {
        return func_74838_a(key);
    }

    public static String func_74837_a(String key, Object... args) {
        String v = func_74838_a(key);
        try {
            return String.format(v, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + v;
        }
    }

    public static String translateToLocalFormatted(String key, Object... args) {
        return func_74837_a(key, args);
    }

    public static boolean func_94522_b(String key) {
        return table().containsKey(key);
    }

    public static String func_150826_b(String key) {
        return func_74838_a(key);
    }
}
