// Stand-in for GraviSuite's TickHandler: its render-tick HUD drawing (a no-op here; target of the project's mixin).
package gravisuite;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

public class TickHandler {
    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent ev) {
    }
}
