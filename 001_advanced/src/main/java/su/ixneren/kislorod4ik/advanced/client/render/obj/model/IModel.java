/*
 * Contract for a loaded model holding OBJ geometry and its texture, with render drawing the
 * geometry.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

public interface IModel {

    IModelCustom getModelCustom();

    void setModelCustom(IModelCustom modelCustom);

    ResourceLocation getModelTexture();

    void setModelTexture(ResourceLocation modelTexture);

    void render();
}
