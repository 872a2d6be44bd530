// Stand-in for Minecraft's IBossDisplayData: marks a boss entity.
package net.minecraft.entity.boss;

public interface IBossDisplayData {
}
