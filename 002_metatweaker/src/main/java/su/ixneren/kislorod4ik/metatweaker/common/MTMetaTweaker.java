package su.ixneren.kislorod4ik.metatweaker.common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import minetweaker.MineTweakerAPI;
import minetweaker.runtime.IScriptIterator;
import minetweaker.runtime.IScriptProvider;
import minetweaker.runtime.ITweaker;

/**
 * A tweaker of its own, beside MineTweaker's global one, so one script folder can be loaded (and
 * reloaded) on its own.
 */
public class MTMetaTweaker implements ITweaker {
    private IScriptProvider scriptProvider;
    /**
     * Script name to its text, as read by the last load.
     */
    private final Map<String, String> scripts = new LinkedHashMap<>();

    @Override
    public void setScriptProvider(IScriptProvider provider) {
        this.scriptProvider = provider;
    }

    /**
     * Reads every script of the provider anew; a script that cannot be read is logged and skipped.
     */
    @Override
    public void load() {
        scripts.clear();
        Iterator<IScriptIterator> it = scriptProvider.getScripts();
        while (it.hasNext()) {
            IScriptIterator script = it.next();
            try (InputStream in = script.open()) {
                scripts.put(script.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                MineTweakerAPI.logInfo("MetaTweaker: Loaded script " + script.getGroupName() + "/" + script.getName());
            } catch (IOException e) {
                MineTweakerAPI.logError("MetaTweaker: Could not read script " + script.getName(), e);
            }
        }
    }

    public Map<String, String> getScripts() {
        return scripts;
    }
}
