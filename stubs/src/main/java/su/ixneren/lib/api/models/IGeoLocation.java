// Stand-in for the maker's lib IGeoLocation: a model/animation/texture/settings file location that can be re-pointed.
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public interface IGeoLocation {
    IGeoLocation set(String domain, String dir, String name);

    IGeoLocation setDir(String dir);

    IGeoLocation setName(String name);

    ResourceLocation get();
}
