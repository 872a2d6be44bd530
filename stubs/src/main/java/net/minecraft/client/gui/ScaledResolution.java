// Stand-in for Minecraft's ScaledResolution: the GUI-scaled screen size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int scale = 1;
        while (scale < 4 && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        scaleFactor = scale;
        scaledWidth = width / scale;
        scaledHeight = height / scale;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }

    public double func_78327_c() {
        return scaledWidth;
    }

    public double func_78324_d() {
        return scaledHeight;
    }
}
