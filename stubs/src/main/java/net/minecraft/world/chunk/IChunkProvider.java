// Stand-in for Minecraft's IChunkProvider: its debug name; every chunk exists.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    String func_73148_d();

    /**
     * Always true, unlike Minecraft.
     */
    default boolean func_73149_a(int chunkX, int chunkZ) {
        return true;
    }
}
