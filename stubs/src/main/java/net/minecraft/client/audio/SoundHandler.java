// Stand-in for Minecraft's SoundHandler: playing a sound is a no-op here.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(ISound sound) {}
}
