// Stand-in for Minecraft's ChunkProviderServer: the server world's chunks; loading one gives the chunk view of the world.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    private final World world;

    public ChunkProviderServer(World world) {
        this.world = world;
    }

    public Chunk func_73158_c(int chunkX, int chunkZ) {
        return world.func_72964_e(chunkX, chunkZ);
    }

    @Override
    public String func_73148_d() {
        return "ServerChunkCache";
    }
}
