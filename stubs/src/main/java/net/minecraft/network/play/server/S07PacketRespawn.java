// Stand-in for Minecraft's S07PacketRespawn: tells the client its new dimension, difficulty, world type and game mode.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class S07PacketRespawn extends Packet {
    private final int dimension;
    private final EnumDifficulty difficulty;
    private final WorldType worldType;
    private final WorldSettings.GameType gameType;

    public S07PacketRespawn(int dimension, EnumDifficulty difficulty, WorldType worldType, WorldSettings.GameType gameType) {
        this.dimension = dimension;
        this.difficulty = difficulty;
        this.worldType = worldType;
        this.gameType = gameType;
    }
}
