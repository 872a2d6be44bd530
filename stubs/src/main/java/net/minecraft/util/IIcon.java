// Stand-in for Minecraft's IIcon: a texture sprite (only its name matters here).
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();

    /**
     * Fixed here; real sprites report their own size and coordinates.
     */
    default int func_94211_a() {
        return 16;
    }

    default int func_94216_b() {
        return 16;
    }

    default float func_94209_e() {
        return 0;
    }

    default float func_94212_f() {
        return 1;
    }

    default float func_94206_g() {
        return 0;
    }

    default float func_94210_h() {
        return 1;
    }

    default float func_94214_a(double u) {
        return (float) (u / 16.0);
    }

    default float func_94207_b(double v) {
        return (float) (v / 16.0);
    }
}
