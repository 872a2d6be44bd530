// Stand-in for IC2's MainConfig: IC2's balance settings by path (each defaults to 1.0).
package ic2.core.init;

import java.util.HashMap;
import java.util.Map;

public class MainConfig {
    private static final Config config = new Config();

    public static Config get() {
        return config;
    }

    public static class Config {
        public final Map<String, Float> values = new HashMap<>();

        public float getFloat(String path) {
            return values.getOrDefault(path, 1.0F);
        }
    }
}
