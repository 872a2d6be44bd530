// Stand-in for the maker's lib GeoLocation: domain, folder and file name, with the extension of its kind.
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoLocation implements IGeoLocation {
    public enum TypeGeoLocation {
        MODEL(".geo.json"), ANIMATION(".animation.json"), TEXTURE(".png"), SETTINGS(".json");

        public final String extension;

        TypeGeoLocation(String extension) {
            this.extension = extension;
        }
    }

    private final TypeGeoLocation type;
    private String domain, dir, name;

    public GeoLocation(TypeGeoLocation type) {
        this.type = type;
    }

    @Override
    public GeoLocation set(String domain, String dir, String name) {
        this.domain = domain;
        this.dir = dir;
        this.name = name;
        return this;
    }

    @Override
    public GeoLocation setDir(String dir) {
        this.dir = dir;
        return this;
    }

    @Override
    public GeoLocation setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public ResourceLocation get() {
        return new ResourceLocation(domain, dir + "/" + name + type.extension);
    }
}
