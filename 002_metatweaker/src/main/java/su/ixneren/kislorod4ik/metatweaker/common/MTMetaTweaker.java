/*
 * Loads and runs ZenScript files from the IScriptProvider it was given, grouped by group name.
 * Each group gets one global environment tied to its own class map. The group's files are
 * tokenized into ZenParsedFiles, then the group is compiled and its main runnable is run.
 * setScriptProvider must be called before load, because load uses the field directly. Groups
 * compile in the order their first script appeared.
 */
package su.ixneren.kislorod4ik.metatweaker.common;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import minetweaker.MineTweakerAPI;
import minetweaker.runtime.GlobalRegistry;
import minetweaker.runtime.IScriptIterator;
import minetweaker.runtime.IScriptProvider;
import minetweaker.runtime.ITweaker;

import stanhebben.zenscript.ZenModule;
import stanhebben.zenscript.ZenParsedFile;
import stanhebben.zenscript.ZenTokener;
import stanhebben.zenscript.compiler.IEnvironmentGlobal;

/**
 * A tweaker of its own, beside MineTweaker's global one, so one script folder can be loaded (and
 * reloaded) on its own.
 */
public class MTMetaTweaker implements ITweaker {
    private IScriptProvider scriptProvider;

    @Override
    public void setScriptProvider(IScriptProvider provider) {
        this.scriptProvider = provider;
    }

    /**
     * Reads every script of the provider anew and compiles each group of scripts in a global
     * environment of its own, as MineTweaker's tweaker does; a script that cannot be read is logged
     * and skipped.
     */
    @Override
    public void load() {
        // environments and groups are LinkedHashMaps so groups compile in first-seen order;
        // classMaps is only looked up by group name.
        Map<String, IEnvironmentGlobal> environments = new LinkedHashMap<>();
        Map<String, Map<String, byte[]>> classMaps = new HashMap<>();
        Map<String, List<ZenParsedFile>> groups = new LinkedHashMap<>();
        Iterator<IScriptIterator> it = scriptProvider.getScripts();
        while (it.hasNext()) {
            IScriptIterator script = it.next();
            // The environment is built once per group over that group's class map, and the same
            // map is later handed to ZenModule, so the classes compiled in this environment are
            // found there.
            IEnvironmentGlobal environment = environments.computeIfAbsent(script.getGroupName(),
                group -> GlobalRegistry.makeGlobalEnvironment(classMaps.computeIfAbsent(group, g -> new HashMap<>())));
            try (Reader reader = new InputStreamReader(script.open(), StandardCharsets.UTF_8)) {
                // A trailing .zs is dropped and every non-word character becomes an underscore:
                // "foo-bar.zs" gives "foo-bar", then "foo_bar".
                String className = script.getName().replaceAll("\\.zs$", "").replaceAll("\\W", "_");
                ZenTokener tokener = new ZenTokener(reader, environment.getEnvironment());
                groups.computeIfAbsent(script.getGroupName(), group -> new ArrayList<>())
                    .add(new ZenParsedFile(script.getName(), className, tokener, environment));
                MineTweakerAPI.logInfo("MetaTweaker: Loaded script " + script.getGroupName() + "/" + script.getName());
            } catch (IOException e) {
                MineTweakerAPI.logError("MetaTweaker: Could not read script " + script.getName(), e);
            }
        }
        for (Map.Entry<String, List<ZenParsedFile>> group : groups.entrySet()) {
            ZenModule.compileScripts(group.getKey(), group.getValue(), environments.get(group.getKey()), false);
            // The module's classes are loaded through the class loader of MineTweakerAPI. A null
            // main means there is nothing to run for the group, and it is skipped.
            Runnable main = new ZenModule(classMaps.get(group.getKey()), MineTweakerAPI.class.getClassLoader()).getMain();
            if (main != null)
                main.run();
        }
    }
}
