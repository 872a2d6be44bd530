/*
 * Collects texture locations in a shared set; init passes each one to MetaImage.of, so entries
 * must be added before init runs.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class BigTextureUtils {

    public static final Set<ResourceLocation> FILES = new HashSet<>();

    public static void init() {
        FILES.forEach(MetaImage::of);
    }

}
