// Stand-in for Minecraft's Timer: ticks per second and the partial tick used in rendering.
package net.minecraft.util;

public class Timer {
    public float field_74281_c;
    public float field_74278_d = 1.0F;

    /**
     * The rate is ignored here.
     */
    public Timer(float ticksPerSecond) {
    }
}
