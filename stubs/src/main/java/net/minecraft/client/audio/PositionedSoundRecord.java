// Stand-in for Minecraft's PositionedSoundRecord: a sound with its resource and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation sound;
    private final float pitch;

    public PositionedSoundRecord(ResourceLocation sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
        // No volume or position is kept, unlike Minecraft's record.
        return new PositionedSoundRecord(sound, pitch);
    }
}
