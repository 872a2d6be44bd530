// Stand-in for GraviSuite's ClientTickHandler: formats the energy status shown on the HUD; its per-tick flight upkeep for GraviSuite's own armour does nothing here.
package gravisuite.client;

import net.minecraft.entity.player.EntityPlayer;

public class ClientTickHandler {
    public static String GetTextEnergyStatus(float percent) {
        String color = percent <= 10 ? "\u00a74" : percent <= 50 ? "\u00a76" : "\u00a72";
        return color + Math.round(percent) + "%";
    }

    public static void onTickPlayer(EntityPlayer player) {
    }
}
