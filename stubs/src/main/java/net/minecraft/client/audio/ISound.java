// Stand-in for Minecraft's ISound: a sound to play.
package net.minecraft.client.audio;

/**
 * Unlike Minecraft's ISound, this interface declares no methods.
 */
public interface ISound {
}
