// Stand-in for the maker's lib MetaModelCache: model settings by file location; no settings files are read here, so none are found.
package su.ixneren.lib.api.models.resource;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class MetaModelCache {
    private static final MetaModelCache INSTANCE = new MetaModelCache();
    private final Map<ResourceLocation, MetaModelSettings> settings = new HashMap<>();

    public static MetaModelCache getInstance() {
        return INSTANCE;
    }

    public MetaModelSettings getModelSetting(ResourceLocation location) {
        return settings.get(location);
    }
}
