/*
 * Holds three sound names plus volume and frequency behind chained setters, for SoundCustom to
 * read. Each name setter passes its argument through ContentHelper.resourceLocation, so "dig" is
 * stored as "metatweaker:dig" while "minecraft:dig" is kept as given.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.sounds;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class ZenSound implements IZenSound {

    /**
     * Names start empty, so a sound that was never set returns "" from its getter.
     */
    private String breakSound = "";
    private String breakEndSound = "";
    private String stepSound = "";
    private float volume = 1.0F;
    private float frequency = 1.0F;

    @Override
    public IZenSound setBreakSound(String breakSoundName) {
        // A null name throws NullPointerException inside resourceLocation.
        breakSound = ContentHelper.resourceLocation(breakSoundName);

        return this;
    }

    @Override
    public String getBreakSound() {
        return breakSound;
    }

    @Override
    public IZenSound setPlaceSound(String placeSoundName) {
        // The place sound is kept in breakEndSound, and getPlaceSound reads it back from there.
        breakEndSound = ContentHelper.resourceLocation(placeSoundName);

        return this;
    }

    @Override
    public String getPlaceSound() {
        return breakEndSound;
    }

    @Override
    public IZenSound setStepSound(String stepSoundName) {
        stepSound = ContentHelper.resourceLocation(stepSoundName);

        return this;
    }

    @Override
    public String getStepSound() {
        return stepSound;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public ZenSound setVolume(float volume) {
        this.volume = volume;

        return this;
    }

    @Override
    public float getFrequency() {
        return frequency;
    }

    @Override
    public ZenSound setFrequency(float frequency) {
        this.frequency = frequency;

        return this;
    }
}
