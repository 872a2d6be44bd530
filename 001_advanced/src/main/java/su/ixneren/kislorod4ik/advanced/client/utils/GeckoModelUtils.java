/*
 * Builds and caches GeoModelResource objects for the "models/" path and the "metaadvanced"
 * namespace, keyed by an int hash of the arguments. The shorter overloads default the texture
 * count to 1 and animation to true.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import java.util.HashMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.lib.api.models.GeoModelResource;

@UtilityClass
public class GeckoModelUtils {
    /**
     * Public map from tile class to model resource; nothing in this class fills or reads it.
     */
    public final Map<Class<? extends TileEntity>, GeoModelResource> tileCustomRender = new HashMap<>();
    private final Map<Integer, GeoModelResource> CACHE = new HashMap<>();

    public GeoModelResource of(String dir, int amountTextures, boolean hasAnimation) {
        int code = hashCode(dir, amountTextures, hasAnimation);
        GeoModelResource resource = CACHE.get(code);
        if (resource == null) {
            // A texture count of exactly 1 picks the constructor without a count argument.
            resource = amountTextures == 1
                ? new GeoModelResource("models/" + dir, hasAnimation, "metaadvanced")
                : new GeoModelResource("models/" + dir, amountTextures, hasAnimation, "metaadvanced");
            CACHE.put(code, resource);
        }
        return resource;
    }

    public GeoModelResource of(String dir, boolean hasAnimation) {
        return of(dir, 1, hasAnimation);
    }

    public GeoModelResource of(String dir, int amountTexture) {
        return of(dir, amountTexture, true);
    }

    public GeoModelResource of(String dir) {
        return of(dir, 1, true);
    }

    private static int hashCode(String dir, int amountTextures, boolean hasAnimation) {
        // Combines the three arguments with a 31-based hash. For example, a null dir, 2 textures
        // and animation on give 31 * (31 * 0 + 2) + 1 = 63.
        int result = dir != null ? dir.hashCode() : 0;
        result = 31 * result + amountTextures;
        result = 31 * result + (hasAnimation ? 1 : 0);
        return result;
    }
}
