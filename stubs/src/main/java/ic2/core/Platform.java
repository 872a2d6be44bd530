// Stand-in for IC2's Platform: whether this side renders and whether it simulates (both, in the single-player stand-in).
package ic2.core;

public class Platform {
    public boolean rendering = true;
    public boolean simulating = true;

    public boolean isRendering() {
        return rendering;
    }

    public boolean isSimulating() {
        return simulating;
    }
}
