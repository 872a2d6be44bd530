// Stand-in for GeckoLib's Color: an ARGB colour with its channels.
package software.bernie.geckolib3.core.util;

public class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public int getRed() {
        return argb >> 16 & 255;
    }

    public int getGreen() {
        return argb >> 8 & 255;
    }

    public int getBlue() {
        return argb & 255;
    }

    public int getAlpha() {
        return argb >>> 24;
    }
}
