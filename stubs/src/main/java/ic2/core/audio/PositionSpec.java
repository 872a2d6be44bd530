// Stand-in for IC2's PositionSpec: where a sound sits on a tile.
package ic2.core.audio;

public enum PositionSpec {
    Center
}
