// Stand-in for BuildCraft's RenderLaser: drawing a laser is a no-op here.
package buildcraft.core.render;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import buildcraft.core.LaserData;

public class RenderLaser {
    public static void doRenderLaser(TextureManager textureManager, LaserData laser, ResourceLocation texture) {
    }
}
