// Stand-in for Forge's AdvancedModelLoader: "loads" a model as an empty one (nothing to draw here).
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public final class AdvancedModelLoader {
    private AdvancedModelLoader() {}

    public static IModelCustom loadModel(ResourceLocation resource) {
        // Nothing is read, unlike Forge.
        return () -> {};
    }
}
