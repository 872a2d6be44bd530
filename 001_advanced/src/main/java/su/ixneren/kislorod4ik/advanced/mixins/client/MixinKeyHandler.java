/*
 * Adds extra work to GraviSuite's onKeyInput: just before it calls each of two KeyboardClient key
 * methods, the matching GraviSuiteKeyboardClient handler runs first.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client;

import cpw.mods.fml.common.gameevent.InputEvent;

import gravisuite.keyboard.KeyHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.client.utils.GraviSuiteKeyboardClient;

@Mixin(value = KeyHandler.class, remap = false)
public class MixinKeyHandler {
    /**
     * Fires right before the original keyFlyPressed call. Nothing is cancelled, so the original
     * call still runs afterwards.
     */
    @Inject(method = "onKeyInput", at = @At(value = "INVOKE", target = "Lgravisuite/keyboard/KeyboardClient;keyFlyPressed()V"))
    public void keyFlyPressed(InputEvent.KeyInputEvent event, CallbackInfo ci) {
        GraviSuiteKeyboardClient.keyFlyPressed();
    }

    /**
     * Fires right before the original keyHudDisplayPressed call, which also still runs.
     */
    @Inject(method = "onKeyInput", at = @At(value = "INVOKE", target = "Lgravisuite/keyboard/KeyboardClient;keyHudDisplayPressed()V"))
    public void keyHudDisplayPressed(InputEvent.KeyInputEvent event, CallbackInfo ci) {
        GraviSuiteKeyboardClient.keyHudDisplayPressed();
    }
}
