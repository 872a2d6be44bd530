// Stand-in for FML's FMLStateEvent: a lifecycle state event; this host runs as a client.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLStateEvent extends FMLEvent {
    public Side getSide() {
        return Side.CLIENT;
    }
}
