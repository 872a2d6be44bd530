// Stand-in for Minecraft's TextureManager: binding a texture is a no-op here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /**
     * No-op; Minecraft binds the texture.
     */
    public void func_110577_a(ResourceLocation resource) {}
}
