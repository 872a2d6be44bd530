package su.ixneren.kislorod4ik.metatweaker.api.content;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Script-facing block sound settings, exposed as mods.metatweaker.Sound. They hold the break,
 * place and step sound names plus a shared volume and frequency. Each setter returns IZenSound so
 * calls can be chained, and IZenBlock.setSound can take this object.
 */
@ZenClass("mods.metatweaker.Sound")
public interface IZenSound {

    @ZenMethod
    IZenSound setBreakSound(String breakSound);

    @ZenMethod
    String getBreakSound();

    @ZenMethod
    IZenSound setPlaceSound(String placeSound);

    @ZenMethod
    String getPlaceSound();

    @ZenMethod
    IZenSound setStepSound(String stepSound);

    @ZenMethod
    String getStepSound();

    @ZenMethod
    IZenSound setVolume(float volume);

    @ZenMethod
    float getVolume();

    @ZenMethod
    IZenSound setFrequency(float frequency);

    @ZenMethod
    float getFrequency();
}
