// Stand-in for ZenScript's ZenModule: compiles and runs nothing (scripts are not interpreted here); keeps the files last handed to compileScripts under their name, so a run can read back what reached it; a module made from the (empty) classes map has no main to run.
package stanhebben.zenscript;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.compiler.IEnvironmentGlobal;

public class ZenModule {
    public static final Map<String, List<ZenParsedFile>> compiled = new HashMap<>();

    public static void compileScripts(String mainFileName, List<ZenParsedFile> scripts, IEnvironmentGlobal environment, boolean debug) {
        compiled.put(mainFileName, List.copyOf(scripts));
    }

    /**
     * Both arguments are ignored here; ZenScript's constructor loads the given classes through a
     * loader over the parent.
     */
    public ZenModule(Map<String, byte[]> classes, ClassLoader parent) {}

    public Runnable getMain() {
        return null;
    }
}
