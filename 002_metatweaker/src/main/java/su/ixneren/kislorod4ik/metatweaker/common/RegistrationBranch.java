/*
 * Loads script directories as separate tweakers and keeps each one under its directory name. init
 * registers one shared reload handler with MineTweaker and then loads the contentScripts
 * directory. createAndLoadProvider creates the directory if it is absent, points a new tweaker at
 * it, loads it and records it in the tweakers map. Tweakers loaded with reload set are also
 * subscribed to the handler, which loads each of them again on every MineTweaker reload event. The
 * branch and subbranch fields are filled from the current player's NBT when a player is present.
 */
package su.ixneren.kislorod4ik.metatweaker.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import minetweaker.MineTweakerAPI;
import minetweaker.MineTweakerImplementationAPI;
import minetweaker.runtime.ITweaker;
import minetweaker.runtime.providers.ScriptProviderDirectory;
import minetweaker.util.IEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ru.justagod.cutter.invoke.Invoke;

public class RegistrationBranch {
    /**
     * Keyed by directory name, so loading the same name again replaces the earlier entry.
     */
    public static Map<String, ITweaker> tweakers = new HashMap<>();
    public static SimpleNetworkWrapper NETWORK;
    public static String branch, subbranch;

    public static String contentScripts = "contentScripts";

    public static String showBranch = "showBranch";

    public static void init(FMLInitializationEvent event) {
        Invoke.server(() -> {});
        MineTweakerImplementationAPI.onReloadEvent(RELOAD_HANDLER);
        createAndLoadProvider(contentScripts, false);
    }

    /**
     * Returns false only for the name "default", before anything is loaded, and otherwise returns
     * true after loading. An exception thrown by load propagates and leaves the map unchanged.
     */
    public static boolean createAndLoadProvider(String filename, boolean reload) {
        ITweaker tweaker = new MTMetaTweaker();

        File global = new File(filename);
        if (filename.equals("default")) return false;
        if (!global.exists()) {
            System.out.println("createAndLoadProvider: " + global);
            global.mkdirs();
        }
        Invoke.client(() -> {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) {
                branch = player.getEntityData().func_74779_i("MetaBranch");
                subbranch = player.getEntityData().func_74779_i("MetaSubbranch");
            }
        });

        // The tweaker is subscribed before its first load, so the handler keeps it even if that
        // load fails. Each call with reload set adds another tweaker, and all of them are reloaded
        // on each event.
        if (reload) {
            System.out.println("createAndLoadProvider Reload: " + filename);
            RELOAD_HANDLER.subscribeReload(tweaker);
        }

        tweaker.setScriptProvider(new ScriptProviderDirectory(global));

        MineTweakerAPI.logInfo("MetaTweaker: Loading " + filename);
        tweaker.load();
        MineTweakerAPI.logInfo("MetaTweaker: Sucessfully load " + filename);
        tweakers.put(filename, tweaker);
        return true;
    }

    private static final RegistrationBranch.ReloadHandler RELOAD_HANDLER = new ReloadHandler();
    public static class ReloadHandler implements IEventHandler<MineTweakerImplementationAPI.ReloadEvent> {
        private final List<ITweaker> tweakers = new ArrayList<ITweaker>();

        public void subscribeReload(ITweaker tweaker) {
            this.tweakers.add(tweaker);
        }

        public void clear() {
            this.tweakers.clear();
        }

        /**
         * Runs load on each subscribed tweaker in subscription order. With none subscribed, a
         * reload does nothing here.
         */
        @Override
        public void handle(MineTweakerImplementationAPI.ReloadEvent event) {
            for (ITweaker tweaker : tweakers)
                tweaker.load();
        }
    }


}
