package su.ixneren.kislorod4ik.advanced;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.launchwrapper.Launch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.File;

import su.ixneren.kislorod4ik.advanced.common.utils.EntityUtils;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.proxy.CommonProxy;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class MetaAdvanced {

    @Mod.Instance(Reference.MOD_ID)
    public static MetaAdvanced instance;

    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.SERVER_PROXY_LOCATION)
    public static CommonProxy proxy;

    /**
     * Static, so it can already be used while blocks register during pre-init.
     */
    public static final Logger logger = LogManager.getLogger(Reference.MOD_NAME);

    /**
     * Set by CommonProxy.preInit to the "metaadvanced" folder of the config directory.
     */
    public static File configDir;

    /**
     * True in a development (deobfuscated) environment; read by modules during pre-init.
     */
    public static boolean IS_DEV = Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        Modules.loadComplete();
        // Every mod has registered its entities by now, so the mob tiers cover all of them.
        EntityUtils.init();
    }
}
