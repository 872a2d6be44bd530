// Stand-in for IC2's ConfigUtil: reads a float from IC2's main config by path.
package ic2.core.util;

import ic2.core.init.MainConfig;

public final class ConfigUtil {
    public static float getFloat(MainConfig.Config config, String path) {
        return config.getFloat(path);
    }
}
