// Stand-in for the maker's lib RegistryUtils: registers a handler on both the Forge and the FML event buses.
package su.ixneren.lib.utils;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraftforge.common.MinecraftForge;

public class RegistryUtils {
    public static void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }
}
