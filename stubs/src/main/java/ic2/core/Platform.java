// Stand-in for IC2's Platform: renders on a client install; simulates when running as the server side.
package ic2.core;

import cpw.mods.fml.common.FMLCommonHandler;

public class Platform {
    public boolean isRendering() {
        return FMLCommonHandler.instance().getSide().isClient();
    }

    public boolean isSimulating() {
        return FMLCommonHandler.instance().getEffectiveSide().isServer();
    }
}
