// Stand-in for Minecraft's OpenGlHelper: lightmap and blend helpers, no-ops here.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 33985;

    /**
     * No-op; Minecraft sets the lightmap coordinates.
     */
    public static void func_77475_a(int textureUnit, float x, float y) {}
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
}
