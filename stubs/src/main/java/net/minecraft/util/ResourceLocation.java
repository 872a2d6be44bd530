// Stand-in for Minecraft's ResourceLocation: a "domain:path" resource name.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        // Nothing before the colon gives an empty domain here; Minecraft uses minecraft then.
        this.domain = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    public String func_110623_a() {
        return path;
    }

    public String getResourcePath() {
        return path;
    }

    public String func_110624_b() {
        return domain;
    }

    public String getResourceDomain() {
        return domain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.domain.equals(domain) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
