// Stand-in for Minecraft's WorldSettings: holds the game mode enum.
package net.minecraft.world;

public final class WorldSettings {
    private WorldSettings() {}

    public enum GameType { NOT_SET, SURVIVAL, CREATIVE, ADVENTURE }
}
