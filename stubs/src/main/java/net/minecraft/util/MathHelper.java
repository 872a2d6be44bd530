// Stand-in for Minecraft's MathHelper: floor, clamp, sin/cos, random ranges.
package net.minecraft.util;

import java.util.Random;

public class MathHelper {
    public static int func_76128_c(double v) {
        return (int) Math.floor(v);
    }

    public static int func_76141_d(float v) {
        return (int) Math.floor(v);
    }

    public static int func_76123_f(float v) {
        return (int) Math.ceil(v);
    }

    public static int func_76143_f(double v) {
        return (int) Math.ceil(v);
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float func_76131_a(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double func_151237_a(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /**
     * Exact Math.sin here, as is cos below; Minecraft reads a 65536-entry table, so its values
     * differ slightly.
     */
    public static float func_76126_a(float v) {
        return (float) Math.sin(v);
    }

    public static float func_76134_b(float v) {
        return (float) Math.cos(v);
    }

    public static float func_76129_c(float v) {
        return (float) Math.sqrt(v);
    }

    public static float func_76133_a(double v) {
        return (float) Math.sqrt(v);
    }

    public static int func_76136_a(Random r, int min, int max) {
        return min >= max ? min : r.nextInt(max - min + 1) + min;
    }

    public static float func_151240_a(Random r, float min, float max) {
        return min >= max ? min : r.nextFloat() * (max - min) + min;
    }

    public static double func_82716_a(Random r, double min, double max) {
        return min >= max ? min : r.nextDouble() * (max - min) + min;
    }

    public static int func_76130_a(int v) {
        return Math.abs(v);
    }

    public static float func_76135_e(float v) {
        return Math.abs(v);
    }

    public static double func_76132_a(double a, double b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }

    public static double func_76138_g(double angle) {
        angle %= 360.0;
        if (angle >= 180.0) angle -= 360.0;
        if (angle < -180.0) angle += 360.0;
        return angle;
    }
}
