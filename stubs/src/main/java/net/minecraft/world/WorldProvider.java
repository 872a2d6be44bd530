// Stand-in for Minecraft's WorldProvider: the dimension id and name of a world, and its chunk provider.
package net.minecraft.world;

import net.minecraft.world.chunk.IChunkProvider;

public class WorldProvider {
    public World field_76579_a;
    public int field_76574_g;
    private final IChunkProvider chunkProvider = new IChunkProvider() {
        public String func_73148_d() {
            return "StandInChunkCache";
        }
    };

    public final void func_76558_a(World world) {
        field_76579_a = world;
    }

    public IChunkProvider func_76555_c() {
        return chunkProvider;
    }

    /**
     * Abstract in Minecraft; this stub names by id.
     */
    public String func_80007_l() {
        return field_76574_g == 0 ? "Overworld" : "DIM" + field_76574_g;
    }

    public void setDimension(int dim) {
        field_76574_g = dim;
    }

    public int getDimension() {
        return field_76574_g;
    }
}
