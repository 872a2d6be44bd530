// Stand-in for Thaumcraft's TileInfusionMatrix: the runic matrix, with the pedestals it found and its symmetry.
package thaumcraft.common.tiles;

import java.util.ArrayList;

import net.minecraft.util.ChunkCoordinates;

import thaumcraft.api.TileThaumcraft;

public class TileInfusionMatrix extends TileThaumcraft {
    private final ArrayList<ChunkCoordinates> pedestals = new ArrayList<>();
    public int symmetry = 0;

    /** Looks for the pedestals around the matrix; this stand-in finds none. */
    private void getSurroundings() {
        pedestals.clear();
        symmetry = 0;
    }
}
