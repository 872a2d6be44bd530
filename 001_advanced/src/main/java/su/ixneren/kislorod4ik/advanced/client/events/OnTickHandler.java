/*
 * While the static NEED_CLOSE_ALL_GUIS flag is set, each client tick's END phase calls
 * func_147108_a(null) if field_71462_r is non-null.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import lombok.NoArgsConstructor;

import net.minecraft.client.Minecraft;

@NoArgsConstructor
public class OnTickHandler {

    /**
     * Nothing here resets the flag, so once true the close is retried every tick until it is set
     * back to false.
     */
    public static boolean NEED_CLOSE_ALL_GUIS = false;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent tick) {
        if (tick.phase == TickEvent.Phase.END && OnTickHandler.NEED_CLOSE_ALL_GUIS) {
            final Minecraft mc = Minecraft.func_71410_x();

            // All three references must be non-null before the close is attempted.
            if (mc != null && mc.field_71439_g != null && mc.field_71441_e != null) {
                if (mc.field_71462_r != null) {
                    mc.func_147108_a(null);
                }
            }
        }
    }

}
