// Stand-in for GraviSuite's KeyHandler: on a key press, runs GraviSuite's fly or HUD key handling when that key is down.
package gravisuite.keyboard;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.settings.KeyBinding;

public class KeyHandler {
    public static final KeyBinding flyKey = new KeyBinding("Gravi Fly Key", 0, "GraviSuite");
    public static final KeyBinding displayHUDKey = new KeyBinding("Gravi Display Hud", 0, "GraviSuite");

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (flyKey.func_151470_d()) KeyboardClient.keyFlyPressed();
        if (displayHUDKey.func_151470_d()) KeyboardClient.keyHudDisplayPressed();
    }
}
