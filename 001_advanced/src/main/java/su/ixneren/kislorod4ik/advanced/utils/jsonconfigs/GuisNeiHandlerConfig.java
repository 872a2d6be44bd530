/*
 * Loads a list of GUI class name and recipe ID pairs and turns it into the static map from loaded
 * GUI classes to recipe IDs; the static block asks MetaConfigUtils for this config when the class
 * is first initialized.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(
        dir = "metaadvanced"
)
public class GuisNeiHandlerConfig extends MetaListConfig<GuisNeiHandlerConfig.Data> {
    public static Map<Class<?>, String> map = new HashMap<>();

    static {
        MetaConfigUtils.get(GuisNeiHandlerConfig.class);
    }

    @Override
    public MetaListConfig<Data> init() {
        // Runs first so the list holds the loaded entries before they are read.
        super.init();
        for (Data data : this) {
            try {
                // A repeated class keeps the later recipe ID, and nothing here clears the map
                // between calls.
                map.put(Class.forName(data.guiClass), data.recipeID);
            } catch (Throwable ignored) {} // skip GUI classes that cannot be loaded
        }
        return this;
    }

    protected List<Data> createDefault() {
        return new ArrayList<>();
    }

    @RequiredArgsConstructor
    public static class Data {
        public final String guiClass;
        public final String recipeID;
    }
}
