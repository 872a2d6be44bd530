/*
 * Describes where a renderer's OBJ model and texture live. A path segment is required. The mod id,
 * model file name and texture file name default to "metaadvanced", "model" and "texture".
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

public interface IRendererModel {

    @Nonnull
    @SideOnly(Side.CLIENT)
    String getPath();

    @Nonnull
    @SideOnly(Side.CLIENT)
    default String getModId() {
        return "metaadvanced";
    }


    @Nonnull
    @SideOnly(Side.CLIENT)
    default String getModelName() {
        return "model";
    }

    @Nonnull
    @SideOnly(Side.CLIENT)
    default String getModelTextureName() {
        return "texture";
    }
}
