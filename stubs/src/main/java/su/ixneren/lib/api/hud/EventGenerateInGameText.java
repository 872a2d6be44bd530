// Stand-in for the maker's lib EventGenerateInGameText: posted while the in-game HUD text is built; handlers add lines.
package su.ixneren.lib.api.hud;

import cpw.mods.fml.common.eventhandler.Event;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public class EventGenerateInGameText extends Event {
    public final Minecraft mc;
    public final EntityClientPlayerMP thePlayer;
    public final List<String> lines = new ArrayList<>();

    public EventGenerateInGameText(Minecraft mc) {
        this.mc = mc;
        this.thePlayer = mc.field_71439_g;
    }
}
