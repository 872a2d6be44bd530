// Stand-in for FML's NetworkRegistry: keeps each mod's GUI handler, keyed by the mod instance.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Loader;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        // Any object is taken as the key here, while FML maps it to its mod container first.
        guiHandlers.put(mod, handler);
        Loader.instance().noteRegistered("GUI handler", handler.getClass().getName());
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    public Map<Object, IGuiHandler> getGuiHandlers() {
        return guiHandlers;
    }

    public static class TargetPoint {
        public final int dimension;
        public final double x, y, z, range;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }
}
