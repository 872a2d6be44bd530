// Stand-in for the maker's lib GeoModelResource: a GeckoLib model folder (model, animation, textures) in a domain.
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoModelResource {
    private final String path;
    private final int textures;
    private final boolean animated;
    private final String modid;

    public GeoModelResource(String path, int textures, boolean animated, String modid) {
        this.path = path;
        this.textures = textures;
        this.animated = animated;
        this.modid = modid;
    }

    public GeoModelResource(String path, boolean animated, String modid) {
        this(path, 1, animated, modid);
    }

    public ResourceLocation getModel() {
        return new ResourceLocation(modid, path + "/model.geo.json");
    }

    public ResourceLocation getAnimation() {
        return animated ? new ResourceLocation(modid, path + "/animation.animation.json") : null;
    }

    public ResourceLocation getTexture(int index) {
        return new ResourceLocation(modid, path + "/texture" + (textures > 1 ? String.valueOf(index) : "") + ".png");
    }

    public int getTextures() {
        return textures;
    }
}
