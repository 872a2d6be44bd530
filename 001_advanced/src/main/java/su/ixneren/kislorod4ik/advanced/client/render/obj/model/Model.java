/*
 * Pairs loaded OBJ geometry with its texture. renderModel enables alpha blending, binds the
 * texture, draws every part and then disables blending.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.model;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class Model implements IModel {

    @Getter
    private String modelName;

    @Getter
    @Setter
    private IModelCustom modelCustom;

    @Getter
    @Setter
    private ResourceLocation modelTexture;

    public Model() {

    }

    @Override
    public void render() {
        // modelCustom stays null until it is set, so calling this earlier throws a
        // NullPointerException.
        modelCustom.renderAll();
    }

    public void renderModel() {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Minecraft.func_71410_x()
                .func_110434_K()
                .func_110577_a(getModelTexture());
        render();
        GL11.glDisable(GL11.GL_BLEND);
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
