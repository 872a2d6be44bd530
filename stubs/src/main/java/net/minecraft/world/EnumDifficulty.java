// Stand-in for Minecraft's EnumDifficulty: game difficulty.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() {
        return ordinal();
    }
}
