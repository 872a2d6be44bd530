// Stand-in for GraviSuite's KeyboardClient: the client, the Alt key test and the HUD toggle.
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

    public static void SwitchDisplayHud(boolean message) {
        Config.displayHud = !Config.displayHud;
    }
}
