package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import lombok.NoArgsConstructor;

/**
 * Counts client ticks (at the end of each tick), a clock for client-side timing that does not
 * stop with the world.
 */
@NoArgsConstructor
public class EventClientTickHandler {

    public static long clientTicks = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) clientTicks++;
    }
}
