// Stand-in for GraviSuite's KeyboardClient: the client, the Alt key test, the fly and HUD keys and the HUD toggle.
package gravisuite.keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import gravisuite.Config;

public class KeyboardClient {
    public static Minecraft mc = Minecraft.func_71410_x();
    public static boolean altKeyDown = false;

    public static boolean isAltKeyDown(EntityPlayer player) {
        return altKeyDown;
    }

    /** GraviSuite's fly key for its own armour (none is worn in this host). */
    public static void keyFlyPressed() {
    }

    /** GraviSuite's HUD key for its own armour (none is worn in this host). */
    public static void keyHudDisplayPressed() {
    }

    public static void SwitchDisplayHud(boolean message) {
        Config.displayHud = !Config.displayHud;
    }
}
