/*
 * Adapts an IZenSound to Block.SoundType: three sound-name getters read the wrapped object on
 * every call, so later changes to it show.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.sounds;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;

public class SoundCustom extends Block.SoundType {

    IZenSound zenSound;

    public SoundCustom(IZenSound zenSound, float volume, float frequency) {
        // Volume and frequency come from these arguments, not from zenSound.
        super("", volume, frequency);

        this.zenSound = zenSound;
    }

    @Override
    public String func_150495_a() {
        return zenSound.getBreakSound();
    }

    @Override
    public String func_150498_e() {
        return zenSound.getStepSound();
    }

    @Override
    public String func_150496_b() {
        return zenSound.getPlaceSound();
    }
}
