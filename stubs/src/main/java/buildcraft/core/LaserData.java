// Stand-in for BuildCraft's LaserData: the ends and state of a drawn laser beam.
package buildcraft.core;

import buildcraft.api.core.Position;

public class LaserData {
    public Position head = new Position(0, 0, 0);
    public Position tail = new Position(0, 0, 0);
    public boolean isVisible = true;
    public boolean isGlowing = false;
    public double wavePosition = 0;

    public void iterateTexture() {
        wavePosition = (wavePosition + 1) % 40;
    }
}
