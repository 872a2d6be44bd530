// Stand-in for Forge's IModelCustom: a loaded model; drawing is a no-op here.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
