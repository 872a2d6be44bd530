// Stand-in for Minecraft's RenderHelper: item lighting switches, no-ops here.
package net.minecraft.client.renderer;

public class RenderHelper {
    /**
     * Both no-ops; Minecraft switches GL lighting.
     */
    public static void func_74518_a() {}
    public static void func_74520_c() {}
}
