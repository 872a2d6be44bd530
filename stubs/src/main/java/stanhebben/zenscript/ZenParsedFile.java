// Stand-in for ZenScript's ZenParsedFile: one script file by name (nothing is parsed here).
package stanhebben.zenscript;

import stanhebben.zenscript.compiler.IEnvironmentGlobal;

public class ZenParsedFile {
    private final String fileName;

    public ZenParsedFile(String fileName, String className, ZenTokener tokener, IEnvironmentGlobal environment) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
