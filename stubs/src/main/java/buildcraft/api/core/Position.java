// Stand-in for BuildCraft's Position: a point in the world.
package buildcraft.api.core;

public class Position {
    public double x, y, z;

    public Position(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
