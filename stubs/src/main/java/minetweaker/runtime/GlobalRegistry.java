// Stand-in for MineTweaker's GlobalRegistry: makes the global environment that script files are compiled in (nothing is compiled into the classes map here).
package minetweaker.runtime;

import java.util.Map;

import stanhebben.zenscript.compiler.IEnvironmentGlobal;
import stanhebben.zenscript.compiler.IZenCompileEnvironment;

public class GlobalRegistry {
    public static IEnvironmentGlobal makeGlobalEnvironment(Map<String, byte[]> classes) {
        IZenCompileEnvironment compileEnvironment = new IZenCompileEnvironment() {};
        return () -> compileEnvironment;
    }
}
