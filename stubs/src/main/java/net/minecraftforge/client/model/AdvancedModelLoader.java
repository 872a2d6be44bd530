// Stand-in for Forge's AdvancedModelLoader: "loads" a model as an empty one that remembers its resource.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public final class AdvancedModelLoader {
    private AdvancedModelLoader() {}

    public static IModelCustom loadModel(ResourceLocation resource) {
        String path = resource.toString();
        String type = path.substring(path.lastIndexOf('.') + 1);
        return new IModelCustom() {
            @Override public String getType() { return type; }
            @Override public void renderAll() {}
        };
    }
}
